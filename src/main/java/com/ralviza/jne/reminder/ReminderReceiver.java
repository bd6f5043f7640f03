/*
 * Re-checks stored tracking numbers not yet marked delivered and posts a notification when the
 * delivered count changes. checkPendingResis counts rows whose value contains DELIVERED and sends
 * one HTTP GET per other row. Each callback bumps completedCount and calls notifyIfDelivered,
 * which acts after the last answer by recounting from the database, refreshing widgets and
 * notifying on a change, then closing the database and thread pool.
 */
package com.ralviza.jne.reminder;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralviza.jne.MainActivity;
import com.ralviza.jne.R;
import com.ralviza.jne.entity.ongkir.Resi;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import unnamed.ApiUrls;
import unnamed.NotificationHelper;
import unnamed.OngkirDatabaseHelper;
import unnamed.StringUtils;
import unnamed.UrlPreferences;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import cz.msebera.android.httpclient.Header;

public class ReminderReceiver extends BroadcastReceiver {

    Context context;
    NotificationManager notificationManager;
    final int notificationId = 12223;
    AsyncHttpClient client;
    OngkirDatabaseHelper database;
    boolean checking = false;
    List<Resi> resis = new ArrayList<>();
    List<Resi> pendingResis = new ArrayList<>();
    /**
     * completedCount counts answered requests, success or failure; deliveredCount is the delivered
     * total read before any request, the baseline for the later comparison.
     */
    int completedCount = 0;
    int deliveredCount = 0;

    // Once every request has finished, notifies when the number of delivered resis changed
    private void notifyIfDelivered() {
        // Each callback calls this, but only the one that brings completedCount up to the number
        // of pending resis goes on; with three pending, the first two calls return at once.
        if (completedCount == pendingResis.size()) {
            int newDeliveredCount = 0;
            try {
                List<Resi> resis = database.resiDao.queryForAll();
                for (Resi resi : resis) {
                    if (resi.getValue().contains("DELIVERED")) {
                        newDeliveredCount++;
                    }
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }

            // Example: two rows delivered at the start and three after the updates gives 3 != 2,
            // so widgets refresh and the notification posts; reusing the same tag and id replaces
            // an earlier one.
            if (newDeliveredCount != deliveredCount) {
                MainActivity.refreshAllWidgets(context);

                Notification notification = NotificationHelper.build(context, context.getString(R.string.resi_change)
                        , 123);
                notificationManager.notify("ONGKIR", notificationId, notification);
            }
            // Every request has answered, so the database and the thread pool are released.
            database.close();
            client.getThreadPool().shutdown();
        }
    }

    public void checkPendingResis() {
        client = new AsyncHttpClient();
        // A single-thread executor makes the client run the requests one after another rather than
        // in parallel; the timeout is 30000 ms.
        client.setThreadPool(Executors.newSingleThreadExecutor());
        client.setTimeout(30000);
        completedCount = 0;
        deliveredCount = 0;

        database = new OngkirDatabaseHelper(context);
        try {
            resis = database.resiDao.queryForAll();
            for (Resi resi : resis) {
                if (resi.getValue().contains("DELIVERED")) {
                    deliveredCount++;
                } else {
                    pendingResis.add(resi);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // With nothing pending, no request is sent, so notifyIfDelivered never runs and the
        // database and thread pool are released here.
        if (pendingResis.size() == 0) {
            database.close();
            client.getThreadPool().shutdown();
            return;
        }

        for (final Resi resi : pendingResis) {
            RequestParams params = new RequestParams();
            String baseUrl = UrlPreferences.getResiUrl(context);

            // ApiUrls.verbose picks between two parameter sets: one sends the encoded number with
            // a random 26-character view value to jneBaseUrl, the other sends waybill and courier
            // to the stored resi URL, plus a key and signature hash when the API is enabled.
            if (ApiUrls.verbose) {
                params.put("userType", "0");
                params.put("view", "gkey" + StringUtils.randomString(26));
                params.put("height", StringUtils.encodeToAscii(resi.getResi()));
                baseUrl = ApiUrls.jneBaseUrl;
            } else {
                if (ApiUrls.apiEnabled) {
                    params.put("key", "YOUR_RAJAONGKIR_API_KEY");
                    params.put("android-key", MainActivity.getSignatureHash(context));
                }
                params.put("waybill", resi.getResi());
                params.put("courier", "jne");
                baseUrl = UrlPreferences.getResiUrl(context);
            }

            client.get(context, baseUrl, params, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String response) {
                    completedCount++;
                    resi.setValue(response);

                    // The row is written before notifyIfDelivered runs because that method
                    // recounts delivered rows from the database.
                    try {
                        database.resiDao.update(resi);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    notifyIfDelivered();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                    // A failed request still counts as answered so the final tally can run; the
                    // stored value is left as it was.
                    completedCount++;
                    notifyIfDelivered();
                }
            });
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        checkPendingResis();
    }
}
