/*
 * Adapts a list of FavoriteOngkir entries into rows. Each row shows the upper-cased first
 * character of getTujuan, the text "asal - tujuan" and two buttons. getView reuses rows through a
 * ViewHolder and rebinds every field. The buttons forward the row position to the
 * OngkirActionListener. Only the last row shows its bottom layout.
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
import com.ralviza.jne.entity.FavoriteOngkir;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAdapter extends BaseAdapter{

    /**
     * The constructor replaces this with the caller's list object itself, so the adapter reads
     * whatever that list holds at draw time.
     */
    List<FavoriteOngkir> items = new ArrayList<>();
    Context context;
    LayoutInflater inflater;

    /**
     * May be null, in which case button clicks do nothing.
     */
    OngkirActionListener listener;
    public interface OngkirActionListener{
        void onCheckClicked(int position);
        void onDeleteClicked(int position);
    }

    public FavoriteAdapter(Context context, List<FavoriteOngkir> items, OngkirActionListener listener){
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // Inflates and caches child views only for a new row. A recycled row brings its holder
        // back through its tag.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.favorit_item, null);

            holder = new ViewHolder();

            holder.logoView = (TextView) convertView.findViewById(R.id.txt_logo);
            holder.routeView = (TextView) convertView.findViewById(R.id.txt_asal_tujuan);
            holder.courierView = (TextView) convertView.findViewById(R.id.txt_kurir);

            holder.checkButton = (Button) convertView.findViewById(R.id.btn_check);
            holder.deleteButton = (Button) convertView.findViewById(R.id.btn_del);

            holder.logoLayout = (RelativeLayout) convertView.findViewById(R.id.rl_logo);
            holder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.rl_bottom);

            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();

        // getColor with a Theme argument exists from API 23. Older levels use the single-argument
        // form.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            holder.logoLayout.setBackgroundColor(context.getResources().getColor(R.color.biru_agak_muda, null));
        } else {
            holder.logoLayout.setBackgroundColor(context.getResources().getColor(R.color.biru_agak_muda));
        }

        // getTujuan must be non-empty, since charAt(0) reads its first character.
        holder.logoView.setText((String.valueOf(items.get(position).getTujuan().charAt(0)).toUpperCase()));
        holder.routeView.setText(items.get(position).getAsal() + " - " + items.get(position).getTujuan());

        // Cleared on every bind, so a recycled row never keeps old text.
        holder.courierView.setText("");

        // Listeners are set on every bind, so a recycled row reports its current position, not the
        // one it was first built for.
        holder.checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onCheckClicked(position);
                }
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onDeleteClicked(position);
                }
            }
        });

        // Set explicitly both ways so a recycled row that was once last does not keep its bottom
        // layout visible.
        if (items.size() - 1 == position) holder.bottomLayout.setVisibility(View.VISIBLE);
        else holder.bottomLayout.setVisibility(View.GONE);

        return convertView;
    }

    static class ViewHolder {
        TextView logoView;
        TextView routeView;
        TextView courierView;
        Button checkButton;
        Button deleteButton;

        RelativeLayout logoLayout;
        RelativeLayout bottomLayout;
    }
}
