/*
 * Shows a dialog offering to remove ads, with text taken from the CarrierBilling stored in its
 * arguments under "network_operator". RemoveAdsManager calls setManager and setArguments before
 * show. The positive button dismisses the dialog and starts the purchase through that manager.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralviza.jne.R;

public class UpgradeReminderDialog extends BaseDialogFragment {
	private CarrierBilling carrierBilling;
	private RemoveAdsManager manager;

	/**
	 * The manager is held only in this field and not in the arguments. A dialog rebuilt from saved
	 * state therefore has none, and the null check below makes the positive button only dismiss.
	 */
	public void setManager(RemoveAdsManager manager){
		this.manager = manager;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		super.onCreateDialog(savedInstanceState);

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
				.setTitle("Hilangkan iklan")
				.setPositiveButton("Hilangkan iklan", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dismiss();
						if(manager != null){
							manager.launchPurchase();
						}
					}
				})
				.setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		// Get the layout inflater
		LayoutInflater inflater = getActivity().getLayoutInflater();

		// The arguments must hold the CarrierBilling under "network_operator", as RemoveAdsManager
		// stores it. The layout is inflated with a null parent because setView hands it to the
		// AlertDialog.
		carrierBilling = (CarrierBilling) getArguments().getSerializable("network_operator");
		View view = inflater.inflate(R.layout.layout_dialog_fragment_reminder_ads, null);
		TextView reminderMessageTextView = (TextView) view.findViewById(R.id.reminderMessageTextView);
		reminderMessageTextView.setText(carrierBilling.getReminderMessage());

		builder.setView(view);
		return builder.create();
	}
}
