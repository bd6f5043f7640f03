package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * Stand-in for the store's billing service. It answers unpaid: no owned item, and a buy request
 * answers RESPONSE_CODE 3 (billing unavailable). Only a test's own call to ownedSkus.add makes
 * it report an owned item.
 */
public interface InAppBillingService {
    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    class InAppBillingStub implements InAppBillingService {
        public static final ArrayList<String> ownedSkus = new ArrayList<>();

        public static InAppBillingService asInterface(IBinder binder) {
            // Ignores the binder and never returns null. The AIDL-generated asInterface returns
            // null for a null binder and otherwise a proxy over it.
            return new InAppBillingStub();
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", 0);
            bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(ownedSkus));
            return bundle;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", 3);
            return bundle;
        }
    }
}
