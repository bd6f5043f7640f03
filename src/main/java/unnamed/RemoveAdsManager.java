/*
 * Manages an ad-removing subscription through the platform store's in-app billing service.
 * bindBillingService connects to the service and counts uses; once connected, a background thread
 * checks owned subscriptions and records a status in default preferences, and it calls the
 * listener on the main thread when the configured SKU is owned. launchPurchase starts the buy
 * flow, whose result the host activity must forward to onActivityResult. showUpgradeReminder
 * offers the purchase through UpgradeReminderDialog after enough uses on a supported carrier, and
 * unbindBillingService releases the connection.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.ralviza.jne.R;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveAdsManager implements Serializable {
	private PurchaseListener listener;
	protected InAppBillingService billingService;
	private ServiceConnection connection;
	private boolean connected;
	private BaseActivity activity;
	private String developerPayload = "malesngetik";
	private String sku;
	private SharedPreferences preferences;
	/**
	 * Counts bindBillingService calls. It is loaded from the USING_COUNT preference and compared
	 * with 6 in shouldShowReminder.
	 */
	private int usingCount;

	public RemoveAdsManager(BaseActivity activity, PurchaseListener listener){
		this.activity = activity;
		this.listener = listener;
		sku = activity.getString(R.string.remove_ads_sku);

		preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		usingCount = preferences.getInt("USING_COUNT", 0);
	}

	/**
	 * The intent names the service's package explicitly, and the connection is kept for
	 * unbindBillingService. Each call also increments and persists usingCount, so a stored 5
	 * becomes 6 here.
	 */
	public void bindBillingService(){
		connection = new BillingServiceConnection();
		Intent i = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		i.setPackage("com.android.vending");
		activity.bindService(i, connection, Context.BIND_AUTO_CREATE);
		usingCount++;
		preferences.edit().putInt("USING_COUNT", usingCount).apply();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data){
		// 2344 is the request code launchPurchase uses, so only that buy flow's results are
		// handled here. A null data Intent shows a long toast and records nothing.
		if(requestCode == 2344){
			if(data == null){
				Toast.makeText(activity, "Gagal melakukan pembelian. tolong ulangi.", 1).show();
				return;
			}
			String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
			if(resultCode == Activity.RESULT_OK){
				try {
					// The purchase JSON's productId must equal the configured SKU before the
					// status preference is set and the listener is told. A JSONException is
					// swallowed and leaves preferences untouched.
					JSONObject jo = new JSONObject(purchaseData);
					String productId = jo.getString("productId");
					if(productId.equals(sku)){
						preferences.edit().putInt(activity.getString(R.string.remove_ads_status_pref_key), 2231).apply();
						listener.onAdsRemoved();
						Toast.makeText(activity, activity.getString(R.string.transaction_success_message), 1).show();
					}
				}catch (JSONException e) {}
			}else{
				// Any non-OK result code writes the other status value, whichever product was
				// involved.
				preferences.edit().putInt(activity.getString(R.string.remove_ads_status_pref_key), 1159).apply();
			}
		}
	}

	public void unbindBillingService(){
		// connection is set only by bindBillingService, so this does nothing without a prior bind.
		if(connection != null){
			activity.unbindService(connection);
		}
	}

	public void showUpgradeReminder(){
		if(shouldShowReminder() && !activity.isFinishing()){
			// The dialog is posted one second later on the calling thread's Handler.
			// HAS_DIALOG_SHOWN is stored before showing, so shouldShowReminder returns false
			// afterwards and the reminder appears at most once.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					Bundle bundle = new Bundle();
					// A fresh CarrierBilling is read at display time and put in the arguments; the
					// dialog reads it back under the same key.
					bundle.putSerializable("network_operator", new CarrierBilling(activity));
					preferences.edit().putBoolean("HAS_DIALOG_SHOWN", true).apply();
					UpgradeReminderDialog dialog = new UpgradeReminderDialog();
					dialog.setManager(RemoveAdsManager.this);
					dialog.setArguments(bundle);
					dialog.show(activity.getSupportFragmentManager(), "UPGRADE_REMINDER");
				}
			}, 1000);
		}
	}

	class BillingServiceConnection  implements ServiceConnection{
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// Runs on the main thread once the bind succeeds. The stub wraps the binder for
			// billing calls, and the ownership check runs on its own thread because getPurchases
			// is a remote call.
			connected = true;
			billingService = InAppBillingService.InAppBillingStub.asInterface(service);
			new PurchaseStatusChecker().start();
		}

		@Override public void onServiceDisconnected(ComponentName name) {
			connected = false;
		}
	}

	public class PurchaseStatusChecker extends Thread{
		@Override
		public void run() {
			try {
				Log.d("AdUtils", "CHECKING PURCHASE STATUS");
				// Asks for subscriptions at API version 3 with a null continuation token. A match
				// posts PurchaseSuccessRunnable to the main looper, so the listener runs on the UI
				// thread. If the loop ends without a match, this thread writes the same status
				// value that onActivityResult writes for a non-OK result.
				Bundle ownedItems = billingService.getPurchases(3, activity.getPackageName(), "subs", null);
				List<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
				for (String sku: ownedSkus) {
					if(sku.equals(activity.getString(R.string.remove_ads_sku))){
						new Handler(Looper.getMainLooper()).post(new PurchaseSuccessRunnable());
						return;
					}
				}
				preferences.edit().putInt(activity.getString(R.string.remove_ads_status_pref_key), 1159).apply();
			} catch (RemoteException e) {
				e.printStackTrace();
			}catch (Exception ignored){
			}
		}

		class PurchaseSuccessRunnable implements Runnable {
			@Override
			public void run() {
				preferences.edit().putInt(activity.getString(R.string.remove_ads_status_pref_key), 2231).apply();
				listener.onAdsRemoved();
			}
		}
	}

	/**
	 * Returns true only when ads are not yet removed, usingCount is at least 6, the dialog has
	 * never been shown and the operator supports carrier billing. For example, a usingCount of 5
	 * gives false whatever the operator.
	 */
	public boolean shouldShowReminder(){
		CarrierBilling opr = new CarrierBilling(activity);
		if(!AdsHelper.isAdsRemoved(activity)){
			if(usingCount >= 6 && !preferences.getBoolean("HAS_DIALOG_SHOWN", false)){
				if(!opr.isSupported()){
					return false;
				}
				return true;
			}
		}
		return false;
	}

	public void launchPurchase(){
		try {
			// billingService must already be set by onServiceConnected. A nonzero RESPONSE_CODE
			// shows a toast and stops; otherwise the returned PendingIntent is launched with
			// request code 2344, which onActivityResult matches.
			Bundle buyIntentBundle = billingService.getBuyIntent(3, activity.getPackageName(), sku, "subs", developerPayload);
			int responseCode = buyIntentBundle.getInt("RESPONSE_CODE");
			if(responseCode != 0){
				Toast.makeText(activity, "Unable to continue. Please try again later.", 1).show();
				return;
			}
			PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
			try {
				activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 2344, new Intent(), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
			} catch (IntentSender.SendIntentException e) {}
		} catch (RemoteException e) {}
	}

}
