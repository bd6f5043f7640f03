/*
 * Adapts a list of Resi to the two-line platform row, with the name on top and the waybill number
 * below.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralviza.jne.entity.ongkir.Resi;

import java.util.List;

/**
 * Lists the monitored waybills, name above number, for the widget configuration.
 */
public class ResiListAdapter extends ArrayAdapter<Resi> {
    public ResiListAdapter(Context context, List<Resi> items) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates the row and fills text1 from the item's toString; the next two
        // lines overwrite text1 with getNama and fill text2 with getResi, which WidgetTest reads
        // to find the number.
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).getNama());
        ((TextView) view.findViewById(android.R.id.text2)).setText(getItem(position).getResi());
        return view;
    }
}
