/*
 * Binds a list of OngkirLaporan records to the rows of a list view, one inflated laporan_item
 * layout per row. getView reuses a recycled row through a ViewHolder cached in the view's tag,
 * then refills every field from the record at that position. The delete button passes the row
 * position to the LaporanActionListener supplied at construction. The adapter itself never changes
 * the list, so removing the entry is left to the listener.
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
import com.ralviza.jne.entity.OngkirLaporan;

import java.util.ArrayList;
import java.util.List;

public class LaporanAdapter extends BaseAdapter {

    Context context;
    LaporanActionListener listener;
    LayoutInflater inflater;

    /**
     * This empty list is replaced by the constructor's argument. The adapter therefore shares the
     * caller's list by reference, and changes the caller makes appear after notifyDataSetChanged.
     */
    List<OngkirLaporan> items = new ArrayList<>();

    public LaporanAdapter(Context context, List<OngkirLaporan> items, LaporanActionListener listener) {
        this.context = context;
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
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Only a freshly inflated row needs its child views looked up. A recycled row already
        // carries them in its tag.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.laporan_item, null);
            holder = new ViewHolder();
            holder.routeText = (TextView) convertView.findViewById(R.id.txt_asal_tujuan);
            holder.courierText = (TextView) convertView.findViewById(R.id.txt_kurir_paket);
            holder.dateText = (TextView) convertView.findViewById(R.id.txt_harga);
            holder.totalText = (TextView) convertView.findViewById(R.id.txt_total);
            holder.logoText = (TextView) convertView.findViewById(R.id.txt_logo);
            holder.weightText = (TextView) convertView.findViewById(R.id.txt_total_info);
            holder.logoLayout = (RelativeLayout) convertView.findViewById(R.id.rl_logo);
            holder.deleteButton = (Button) convertView.findViewById(R.id.btn_del);
            holder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.rl_bottom);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The listener is reattached on every bind because a recycled row may last have shown
        // another position. The final position captured here must match the record now shown.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onDeleteClick(position);
                }
            }
        });

        // A record without a paket is labelled manual: kurir "K" shows "K (manual)". With paket
        // "P" it shows "K (P)".
        if(items.get(position).getPaket()==null){
            holder.courierText.setText(items.get(position).getKurir()+" (manual)");
        }else {
            holder.courierText.setText(items.get(position).getKurir() + " (" + items.get(position).getPaket() + ")");
        }
        holder.routeText.setText(items.get(position).getAsal()+" - "+items.get(position).getTujuan());
        // The view found under id txt_harga displays the formatted tanggal_kirim date.
        holder.dateText.setText(DateUtils.formatDisplayDate(items.get(position).getTanggal_kirim()));
        holder.totalText.setText(NumberFormatter.format(items.get(position).getBiaya()));
        // The logo letter is the first character of asal, upper-cased. asal must be non-null and
        // non-empty, or charAt(0) throws.
        holder.logoText.setText(String.valueOf(items.get(position).getAsal().charAt(0)).toUpperCase());
        holder.weightText.setText("("+items.get(position).getBerat()+"Kg)");

        holder.logoLayout.setBackgroundResource(R.drawable.circle_shape_4);

        // Only the last row shows bottomLayout. The explicit GONE branch matters because a
        // recycled view that was once the last row would otherwise keep it visible.
        if(items.size()-1 == position){
            holder.bottomLayout.setVisibility(View.VISIBLE);
        }else{
            holder.bottomLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder{
        TextView routeText, courierText, dateText,  totalText, logoText, weightText;
        RelativeLayout logoLayout, bottomLayout;

        Button deleteButton;
    }

    public interface LaporanActionListener{
        void onDeleteClick(int position);
    }
}
