/*
 * Lists ResiHistory records, one history_resi_item row each, reusing rows through a ViewHolder
 * stored in the view tag. Every row shows nama and resi, and resi's first letter on the same
 * biru_agak_muda background. The check and delete buttons pass the row position to the
 * ResiHistoryActionListener. Unlike the other list adapters here, there is no last-row bottom
 * layout to toggle.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralviza.jne.R;
import com.ralviza.jne.entity.ongkir.ResiHistory;

import java.util.ArrayList;
import java.util.List;

public class ResiHistoryAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;

    List<ResiHistory> items = new ArrayList<>();

    ResiHistoryActionListener listener;

    public ResiHistoryAdapter(Context context, List<ResiHistory> items, ResiHistoryActionListener listener) {
        this.context = context;
        // The caller's list is shared by reference.
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.history_resi_item, null);
            holder = new ViewHolder();
            holder.logoText = (TextView) convertView.findViewById(R.id.txt_logo);
            holder.nameText = (TextView) convertView.findViewById(R.id.txt_nama);
            holder.resiText = (TextView) convertView.findViewById(R.id.txt_resi);
            holder.checkButton = (Button) convertView.findViewById(R.id.btn_check);
            holder.deleteButton = (Button) convertView.findViewById(R.id.btn_del);
            holder.logoLayout = (RelativeLayout) convertView.findViewById(R.id.rl_logo);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Resources.getColor(int, Theme) exists only from API 23 (M), so older versions use the
        // single-argument form. Passing a null theme resolves the colour without theme attributes.
        // The colour is the same for every row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            holder.logoLayout.setBackgroundColor(context.getResources().getColor(R.color.biru_agak_muda, null));
        }
        else {
            holder.logoLayout.setBackgroundColor(context.getResources().getColor(R.color.biru_agak_muda));
        }

        // resi must be non-null and non-empty, since its first character, upper-cased, becomes the
        // logo letter.
        holder.logoText.setText(String.valueOf(items.get(position).getResi().charAt(0)).toUpperCase());
        holder.nameText.setText(items.get(position).getNama());
        holder.resiText.setText(items.get(position).getResi());
        // The listeners are set on each bind so recycled rows call back with the position they now
        // show. A null listener makes the click do nothing.
        holder.checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onCheckClick(position);
                }
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onDeleteClick(position);
                }
            }
        });

        return convertView;
    }

    static class ViewHolder{
        TextView logoText, nameText, resiText;
        RelativeLayout logoLayout;
        Button checkButton, deleteButton;
    }

    public interface ResiHistoryActionListener{
        void onCheckClick(int position);
        void onDeleteClick(int position);
    }
}
