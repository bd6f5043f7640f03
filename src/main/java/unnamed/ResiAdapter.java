/*
 * Lists Resi records, one resi_item row each, reusing rows through a ViewHolder stored in the view
 * tag. Each row shows nama and resi with a DELIVERED or ON PROCESS label, plus a first-letter logo
 * whose background follows the same status. The delete and detail buttons hand the row position to
 * the ResiActionListener given at construction, and do nothing when it is null.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralviza.jne.R;
import com.ralviza.jne.entity.ongkir.Resi;

import java.util.ArrayList;
import java.util.List;

public class ResiAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;

    List<Resi> items = new ArrayList<>();

    ResiActionListener listener;

    public ResiAdapter(Context context, List<Resi> items, ResiActionListener listener) {
        this.context = context;
        // The caller's list is held by reference, not copied.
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
        // All rows report id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.resi_item, null);
            holder = new ViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.txt_nama);
            holder.resiText = (TextView) convertView.findViewById(R.id.txt_resi);
            holder.logoText = (TextView) convertView.findViewById(R.id.txt_logo);
            holder.logoLayout = (RelativeLayout) convertView.findViewById(R.id.rl_logo);
            holder.deleteButton = (Button) convertView.findViewById(R.id.btn_del);
            holder.detailButton = (Button) convertView.findViewById(R.id.btn_detail);
            holder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.rl_bottom);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both listeners are rebound on every call so a recycled row reports its current position
        // rather than the one it was inflated for.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onDeleteClick(position);
                }
            }
        });

        holder.detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onDetailClick(position);
                }
            }
        });

        // A record counts as delivered when its value is null or contains "DELIVERED", matched
        // case-sensitively. A null value shows "<resi> (DELIVERED)"; a value lacking that text
        // shows "<resi> (ON PROCESS)". The flag is computed once and drives both the label and the
        // logo colour.
        boolean isDelivered = items.get(position).getValue() == null || items.get(position).getValue().contains("DELIVERED");
        holder.nameText.setText(items.get(position).getNama());

        if(isDelivered){
            holder.resiText.setText(items.get(position).getResi()+" (DELIVERED)");
        }else{
            holder.resiText.setText(items.get(position).getResi()+" (ON PROCESS)");
        }

        // The logo letter is resi's first character, upper-cased, so resi must be non-null and
        // non-empty.
        holder.logoText.setText(String.valueOf(items.get(position).getResi().charAt(0)).toUpperCase());

        // Delivered rows get circle_shape_5 and the rest circle_shape_4. Both branches set a
        // background because rows are recycled.
        if(isDelivered){
            holder.logoLayout.setBackgroundResource(R.drawable.circle_shape_5);
        }else{
            holder.logoLayout.setBackgroundResource(R.drawable.circle_shape_4);
        }

        // Only the last row shows bottomLayout. Setting GONE otherwise clears it from recycled
        // rows.
        if(items.size()-1 == position){
            holder.bottomLayout.setVisibility(View.VISIBLE);
        }else{
            holder.bottomLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder{
        TextView nameText, resiText, logoText;
        RelativeLayout logoLayout, bottomLayout;

        Button deleteButton, detailButton;
    }

    public interface ResiActionListener{
        void onDetailClick(int position);
        void onDeleteClick(int position);
    }
}
