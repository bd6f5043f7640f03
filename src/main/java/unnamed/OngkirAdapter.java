/*
 * Shows OngkirItem results in a list, one ongkir_item row each, reusing recycled rows through a
 * ViewHolder kept in the view tag. Each bind fills in kurir, paket with an optional etd suffix, a
 * per-weight price, the total biaya, and a one-letter logo whose colour marks items flagged
 * termurah. The save and share buttons pass the row position to the OngkirActionListener. With a
 * null listener, both buttons do nothing.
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
import com.ralviza.jne.entity.OngkirItem;

import java.util.ArrayList;
import java.util.List;

public class OngkirAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;

    List<OngkirItem> items = new ArrayList<>();

    OngkirActionListener listener;

    public OngkirAdapter(Context context, List<OngkirItem> items, OngkirActionListener listener) {
        this.context = context;
        // The caller's list is kept by reference, so later changes to it show after
        // notifyDataSetChanged.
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
        // Every row returns id 0, so ids cannot distinguish items.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.ongkir_item, null);
            holder = new ViewHolder();
            holder.kurirText = (TextView) convertView.findViewById(R.id.txt_kurir);
            holder.paketText = (TextView) convertView.findViewById(R.id.txt_paket);
            holder.hargaText = (TextView) convertView.findViewById(R.id.txt_harga);
            holder.totalText = (TextView) convertView.findViewById(R.id.txt_total);
            holder.logoText = (TextView) convertView.findViewById(R.id.txt_logo);
            holder.logoLayout = (RelativeLayout) convertView.findViewById(R.id.rl_logo);
            holder.saveButton = (Button) convertView.findViewById(R.id.btn_simpan);
            holder.shareButton = (Button) convertView.findViewById(R.id.btn_bagikan);
            holder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.rl_bottom);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Both click listeners are set on each bind, not only on inflate. That way a recycled row
        // reports the position it currently shows.
        holder.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onSaveClick(position);
                }
            }
        });

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onShareClick(position);
                }
            }
        });

        holder.kurirText.setText(items.get(position).getKurir());
        // etd is appended, followed by the localized R.string.day text, only when it is non-null
        // and non-empty. For example, paket "P" with etd "2-3" shows "P 2-3 " plus that string.
        if(items.get(position).getEtd()!=null && items.get(position).getEtd().length()>0){
            holder.paketText.setText(items.get(position).getPaket()+" "+items.get(position).getEtd()+" "+context.getString(R.string.day));
        }else{
            holder.paketText.setText(items.get(position).getPaket());
        }
        // biaya is converted to a float before dividing, so the result keeps its fraction. biaya
        // 25000 with berat 2 gives 12500.0, and with berat 3 gives about 8333.33. A zero berat
        // with nonzero biaya yields Infinity under float division instead of an exception.
        float harga = Integer.valueOf(items.get(position).getBiaya()).floatValue()/items.get(position).getBerat();
        holder.hargaText.setText(NumberFormatter.format(harga));
        holder.totalText.setText(NumberFormatter.format(items.get(position).getBiaya()));
        // The logo letter is paket's first character, upper-cased, so paket must be non-null and
        // non-empty here.
        holder.logoText.setText(String.valueOf(items.get(position).getPaket().charAt(0)).toUpperCase());
        // Rows flagged termurah get circle_shape_1 and all others get circle_shape_4. Both
        // branches set a background, because a recycled row may carry the other one.
        if (items.get(position).isTermurah()){
            holder.logoLayout.setBackgroundResource(R.drawable.circle_shape_1);
        }else{
            holder.logoLayout.setBackgroundResource(R.drawable.circle_shape_4);
        }

        // bottomLayout is visible only on the last row. The GONE branch resets recycled rows that
        // were last earlier.
        if(items.size()-1 == position){
            holder.bottomLayout.setVisibility(View.VISIBLE);
        }else{
            holder.bottomLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder{
        TextView kurirText, paketText, hargaText, totalText, logoText;
        Button saveButton, shareButton;
        RelativeLayout logoLayout, bottomLayout;
    }

    public interface OngkirActionListener{
        void onSaveClick(int position);
        void onShareClick(int position);
    }
}
