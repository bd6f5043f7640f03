/*
 * Shows the waybills stored in the local database as a list and refreshes their tracking status on
 * request. On create it loads every record into a ResiAdapter, and this activity receives the
 * adapter's detail and delete callbacks. The update menu item shows a progress wheel and calls
 * refreshTracking. That method sends one lookup for each record whose stored text lacks
 * "DELIVERED" and writes each successful response back to the database. It counts every answer,
 * and once all are in, refreshResiList reloads the list from the database. Delete and clear go
 * through a confirm dialog and change both the database and resiList, which backs the adapter.
 */
package com.ralviza.jne.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralviza.jne.MainActivity;
import com.ralviza.jne.R;
import com.ralviza.jne.entity.ongkir.Resi;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import unnamed.ApiUrls;
import unnamed.UrlPreferences;
import unnamed.AdsHelper;
import unnamed.BaseActivity;
import unnamed.ConfirmDialog;
import unnamed.OngkirDatabaseHelper;
import unnamed.FullAdCounter;
import com.loopj.android.http.AsyncHttpClient;
import cz.msebera.android.httpclient.Header;
import com.loopj.android.http.RequestParams;
import unnamed.ResiAdapter;
import com.loopj.android.http.TextHttpResponseHandler;

public class ResiMonitorActivity extends BaseActivity implements ResiAdapter.ResiActionListener {

    /**
     * Backs the adapter, so onDetailClick and onDeleteClick can index it by the clicked position.
     * Delete and clear change it in place and notify the adapter, while refreshResiList replaces
     * it with a fresh query and a new adapter.
     */
    List<Resi> resiList = new ArrayList<Resi>();
    /**
     * allResi holds every record read by the last refreshTracking; pendingResi is the subset not
     * yet delivered, with one request sent for each.
     */
    List<Resi> allResi = new ArrayList<>();
    List<Resi> pendingResi = new ArrayList<>();
    /**
     * completedCount counts answers for the current refresh, successes and failures alike, and is
     * compared with pendingResi.size(); deliveredCount counts the records skipped as delivered.
     */
    int completedCount=0;
    int deliveredCount=0;
    int spareCount=0;

    /**
     * Built in onCreate with a 30-second timeout and a single-thread executor; its requests are
     * cancelled at the start of each refresh and in onDestroy.
     */
    AsyncHttpClient requestClient;

    ProgressWheel progressWheel;
    ResiAdapter adapter;
    Context context;
    OngkirDatabaseHelper dbHelper;
    ConfirmDialog dialog;
    Toolbar toolbar;
    ListView monitorList;
    TextView headerText, emptyHint;

    private void hidePermanentMenuKey() { // Forces the overflow menu even on devices with a hardware menu key
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            // The flag is a private static field, so it is reached by reflection; if the lookup or
            // write throws, the catch below prints it and the menu keeps its default behaviour.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Both response callbacks call this after incrementing completedCount. With three pending
     * waybills, the first two calls do nothing and the third hides the wheel and reloads the list.
     */
    private void onAllResponsesReceived() {
        // Refresh only once every pending waybill has answered
        if (completedCount == pendingResi.size()) {
            hideLoading();
            refreshResiList();
        }
    }

    /**
     * showLoading and hideLoading swap the list and the progress wheel through runOnUiThread, so
     * they can be called from any thread.
     */
    private void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                monitorList.setVisibility(View.GONE);
                progressWheel.setVisibility(View.VISIBLE);
            }
        });
    }

    private void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressWheel.setVisibility(View.GONE);
                monitorList.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Re-queries every row so values written by refreshTracking appear, and builds a new adapter
     * because resiList is replaced rather than changed in place. If the query throws, the old list
     * and adapter stay on screen.
     */
    private void refreshResiList() {
        try {
            resiList = dbHelper.resiDao.queryForAll();
            adapter = new ResiAdapter(context, resiList, this);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    monitorList.setAdapter(adapter);
                    if (resiList.size() > 0) {
                        monitorList.setVisibility(View.VISIBLE);
                        emptyHint.setVisibility(View.GONE);
                    } else {
                        monitorList.setVisibility(View.GONE);
                        emptyHint.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }




    /**
     * Stays null when ads are disabled, which is why showInterstitialAd checks for null first.
     */
    private InterstitialAd interstitialAd;

    /**
     * Does nothing unless the ad has finished loading.
     */
    private void showInterstitialAd() {
        if (interstitialAd == null) {
            return;
        }
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Passes the waybill number, name and a monitor flag to ResiHasilActivity, then finishes this
     * screen.
     */
    @Override
    public void onDetailClick(int pos) {
        Intent in = new Intent(context, ResiHasilActivity.class);
        in.putExtra("resi", resiList.get(pos).getResi());
        in.putExtra("nama", resiList.get(pos).getNama());
        in.putExtra("monitor", true);
        startActivity(in);
        finish();
    }

    @Override
    public void onDeleteClick(final int position) {
        // The dialog is kept in a field so its own button listeners can dismiss it.
        dialog = new ConfirmDialog(this)
                .setTitle(getString(R.string.dialog_del_title))
                .setMessage(getString(R.string.dialog_del_message))
                .setPositiveButton(getString(R.string.dialog_yes), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        try {
                            // The row is deleted from the database first, and the list entry is
                            // removed only if that succeeds; on an SQLException both stay as they
                            // were.
                            dbHelper.resiDao.delete(resiList.get(position));
                            resiList.remove(position);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.notifyDataSetChanged();
                                }
                            });
                            Toast.makeText(context, getString(R.string.dialog_del_success), Toast.LENGTH_LONG)
                                    .show();
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                }).setNegativeButton(getString(R.string.dialog_no), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * Lookups still outstanding from an earlier refresh are cancelled and the counters and lists
     * are reset before any request is sent, so a second refresh starts from zero. If the query
     * fails, both lists stay empty and the loading view is hidden below.
     */
    public void refreshTracking() {
        requestClient.cancelAllRequests(true);
        allResi = new ArrayList<>();
        pendingResi = new ArrayList<>();
        completedCount = 0;
        deliveredCount = 0;

        try {
            allResi = dbHelper.resiDao.queryForAll();
            for (final Resi item:allResi) {
                // A record counts as delivered when its stored response text contains "DELIVERED"
                // anywhere. For example, with five records of which two match, pendingResi gets
                // three and deliveredCount becomes two.
                if (!item.getValue().contains("DELIVERED")) {
                    pendingResi.add(item);
                } else {
                    deliveredCount++;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // With nothing pending no callback will ever reach onAllResponsesReceived, so the loading
        // view is hidden here, and the list is not reloaded.
        if (pendingResi.size() == 0) {
            hideLoading();
        }
        else {
            for (final Resi item:pendingResi) {
                RequestParams params = new RequestParams();
                // The key and signature hash are added only when ApiUrls.apiEnabled is set;
                // waybill and courier are sent on every request.
                if (ApiUrls.apiEnabled) {
                    params.put("key", "YOUR_API_KEY");
                    params.put("android-key", MainActivity.getSignatureHash(this));
                }
                params.put("waybill", item.getResi());
                params.put("courier", "jne");

                // Each handler captures its own item. On success the response text replaces the
                // stored value and is saved, so the next refresh classifies that record again. A
                // failed save is only printed but still counted. On failure the old value is kept
                // and the answer is still counted, so the wait always ends.
                requestClient.get(context, UrlPreferences.getResiUrl(context), params, new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        completedCount++;
                        item.setValue(response);
                        try {
                            dbHelper.resiDao.update(item);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        onAllResponsesReceived();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                        completedCount++;
                        onAllResponsesReceived();
                    }
                });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resi_monitor);

        // The single-thread executor sends the lookups one at a time; onDestroy shuts it down.
        requestClient = new AsyncHttpClient();
        requestClient.setTimeout(30000);
        requestClient.setThreadPool(Executors.newSingleThreadExecutor());

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        getSupportActionBar().setTitle(getString(R.string.resmon_title));
        toolbar.setTitle(getString(R.string.resmon_title));

        // The base context is used for the database helper, the adapter, the toasts and the
        // request client.
        context = this.getBaseContext();
        dbHelper = new OngkirDatabaseHelper(context);
        headerText = (TextView) findViewById(R.id.txt_atas);
        monitorList = (ListView) findViewById(R.id.lv_monitor);
        emptyHint = (TextView) findViewById(R.id.txt_hint);
        progressWheel = (ProgressWheel) findViewById(R.id.progress_wheel);

        // If the query throws, resiList keeps the empty list from its initializer and the empty
        // hint is shown below.
        try {
            resiList = dbHelper.resiDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        adapter = new ResiAdapter(context, resiList, this);
        monitorList.setAdapter(adapter);

        if (resiList.size() > 0) {
            monitorList.setVisibility(View.VISIBLE);
            emptyHint.setVisibility(View.GONE);
        } else {
            monitorList.setVisibility(View.GONE);
            emptyHint.setVisibility(View.VISIBLE);
        }

        // The interstitial is built only when ads are enabled and loaded only when
        // FullAdCounter.shouldShowFullAd agrees. The listener shows it as soon as it has loaded.
        if (AdsHelper.isAdsEnabled(this)) {
            final AdRequest ad =
                    new AdRequest.Builder()
                            .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                            .build();

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.intersial_ads));

            if (FullAdCounter.shouldShowFullAd(context)) {
                interstitialAd.loadAd(ad);
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        interstitialAd.show();
                        super.onAdLoaded();
                    }
                });
            }
        }

        hidePermanentMenuKey();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_resi_monitor, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Outstanding waybill lookups are cancelled and the thread pool ends when the screen is
        // destroyed.
        requestClient.cancelAllRequests(true);
        requestClient.getThreadPool().shutdown();
        // With ads enabled, the interstitial from onCreate is shown here if it has already loaded.
        if (AdsHelper.isAdsEnabled(this))
            showInterstitialAd();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Returning true consumes the home press; the other branches fall through to the
        // superclass call at the end.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        else if (id == R.id.action_update) {
            Toast.makeText(context, "Updating", Toast.LENGTH_LONG).show();
            showLoading();
            refreshTracking();
        }
        else if (id == R.id.action_clear) {
            // Deletes every row in resiList with one DAO call, then clears the list in place so
            // the existing adapter sees it empty. The list is hidden directly because
            // refreshResiList is not called.
            dialog = new ConfirmDialog(this)
                    .setTitle(getString(R.string.dialog_del_title))
                    .setMessage(getString(R.string.dialog_del_message))
                    .setPositiveButton(getString(R.string.dialog_yes), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            try {
                                dbHelper.resiDao.delete(resiList);
                                resiList.clear();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.notifyDataSetChanged();
                                        monitorList.setVisibility(View.GONE);
                                        emptyHint.setVisibility(View.VISIBLE);
                                    }
                                });
                                Toast.makeText(context, getString(R.string.dialog_del_success), Toast.LENGTH_LONG)
                                        .show();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                    }).setNegativeButton(getString(R.string.dialog_no), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
            dialog.show();
        } else if (id == R.id.action_setting) {
            // Opens the settings screen without finishing this one.
            Intent in = new Intent(getBaseContext(), SettingActivity.class);
            startActivity(in);
        }



        return super.onOptionsItemSelected(item);
    }
}
