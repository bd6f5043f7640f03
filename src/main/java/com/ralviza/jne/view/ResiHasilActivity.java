/*
 * Tracks a waybill through an asynchronous query and keeps two tables in step with it: a history
 * of looked-up waybills and a monitor table holding each waybill's last reply. track resets the
 * screen and the current* fields, sends the query, and starts a separate lookup for linkText.
 * showResult renders a good reply and records a new waybill in the history. When the screen was
 * opened from the monitor, it also refreshes the stored reply and the widgets. addToMonitor uses
 * lastResponse from the latest good reply, so it only works after a successful track.
 */
package com.ralviza.jne.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.j256.ormlite.stmt.SelectArg;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.ralviza.jne.MainActivity;
import com.ralviza.jne.R;
import com.ralviza.jne.entity.ongkir.Resi;
import com.ralviza.jne.entity.ongkir.ResiHistory;
import com.ralviza.jne.entity.resi.Manifest;
import com.ralviza.jne.entity.resi.Rajaongkir;
import com.ralviza.jne.entity.resi.ResiRequest;
import com.ralviza.jne.entity.resi.Summary;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cz.msebera.android.httpclient.Header;
import unnamed.ApiUrls;
import unnamed.BaseActivity;
import unnamed.OngkirDatabaseHelper;
import unnamed.ResiHistoryAdapter;
import unnamed.ShipmentQuery;
import unnamed.TextViewTask;
import unnamed.UrlPreferences;

/**
 * Tracks a waybill: its summary and manifest, the tracking history, adding it to the monitor
 * list, and the shipment page's title and redirects.
 */
public class ResiHasilActivity extends BaseActivity implements ResiHistoryAdapter.ResiHistoryActionListener {
    EditText resiEdit, namaEdit;
    TextView summaryText, manifestText, linkText;
    ListView historyList;
    List<ResiHistory> histories = new ArrayList<>();
    ResiHistoryAdapter historyAdapter;
    OngkirDatabaseHelper dbHelper;
    AsyncHttpClient client = new AsyncHttpClient();
    /**
     * Set from the "monitor" extra. It makes good replies update a monitored row, and it sends
     * Back to the monitor list.
     */
    boolean monitor;
    /**
     * State of the latest track call. lastResponse is reset to null on each call and set only by a
     * good reply, which is what addToMonitor checks.
     */
    String currentResi, currentNama, lastResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resi_hasil);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        dbHelper = new OngkirDatabaseHelper(this);
        resiEdit = (EditText) findViewById(R.id.edt_resi);
        namaEdit = (EditText) findViewById(R.id.edt_nama);
        summaryText = (TextView) findViewById(R.id.txt_summary);
        manifestText = (TextView) findViewById(R.id.txt_manifest);
        linkText = (TextView) findViewById(R.id.txt_link);
        historyList = (ListView) findViewById(R.id.lv_history);

        try {
            // A failed query only logs the error, and the history stays empty.
            histories.addAll(dbHelper.resiHistoryDao.queryForAll());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        historyAdapter = new ResiHistoryAdapter(this, histories, this);
        historyList.setAdapter(historyAdapter);

        findViewById(R.id.btn_lacak).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                track(resiEdit.getText().toString().trim(), namaEdit.getText().toString().trim());
            }
        });
        findViewById(R.id.btn_monitor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToMonitor();
            }
        });

        monitor = getIntent().getBooleanExtra("monitor", false);
        String resi = getIntent().getStringExtra("resi");
        // With a "resi" extra, the form is filled and tracked at once. A missing "nama" is tracked
        // as an empty string.
        if (resi != null) {
            String nama = getIntent().getStringExtra("nama");
            resiEdit.setText(resi);
            namaEdit.setText(nama);
            track(resi, nama == null ? "" : nama);
        }
    }

    private Resi findMonitored(String resi) throws SQLException {
        // SelectArg passes the waybill as a bound argument rather than as text inside the SQL. The
        // first matching row is returned, or null if none matches.
        return dbHelper.resiDao.queryBuilder().where().eq("resi", new SelectArg(resi)).queryForFirst();
    }

    private String errorText(String response) {
        try {
            // Same fallback as the cost screen: the server's status description if the body parses
            // into that structure, else the generic failure text.
            return new Gson().fromJson(response, ResiRequest.class).getRajaongkir().getStatus().getDescription();
        } catch (Exception e) {
            return getString(R.string.msg_gagal);
        }
    }

    public void track(final String resi, final String nama) {
        // An empty waybill stops here with a hint and keeps the previous current* values.
        if (TextUtils.isEmpty(resi)) {
            summaryText.setText(R.string.msg_resi_kosong);
            return;
        }
        // current* are set before sending so that addToMonitor saves this waybill. Clearing
        // lastResponse blocks saving until this waybill's own good reply arrives.
        currentResi = resi;
        currentNama = nama;
        lastResponse = null;
        summaryText.setText(R.string.msg_loading);
        // The old manifest and link text are cleared, so results of an earlier waybill don't stay
        // on screen.
        manifestText.setText("");
        linkText.setText("");

        RequestParams params = new RequestParams();
        // The two credential parameters are added only when ApiUrls.apiEnabled is set.
        if (ApiUrls.apiEnabled) {
            params.put("key", "YOUR_API_KEY");
            params.put("android-key", MainActivity.getSignatureHash(this));
        }
        params.put("waybill", resi);
        params.put("courier", "jne");
        // resi and nama are captured per call, so showResult records the waybill that was sent
        // even if the fields changed meanwhile.
        client.get(this, UrlPreferences.getResiUrl(this), params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                showResult(resi, nama, response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                // On failure only the summary line changes; the history and monitor rows are
                // untouched.
                summaryText.setText(errorText(response));
            }
        });
        // This separate task is given linkText and a ShipmentQuery for this waybill, and runs
        // independently of the query above and its outcome.
        TextViewTask.start(linkText, new ShipmentQuery(resi, ApiUrls.jneBaseUrl), this);
    }

    private void showResult(String resi, String nama, String response) {
        Rajaongkir ro;
        try {
            ro = new Gson().fromJson(response, ResiRequest.class).getRajaongkir();
        } catch (Exception e) {
            summaryText.setText(R.string.msg_gagal);
            return;
        }
        // A reply that parses but has a non-200 code or no result shows the description.
        // lastResponse stays null, so the waybill can't be added to the monitor.
        if (ro.getStatus().getCode() != 200 || ro.getResult() == null) {
            summaryText.setText(ro.getStatus().getDescription());
            return;
        }
        // Only a good reply is kept for addToMonitor.
        lastResponse = response;
        Summary summary = ro.getResult().getSummary();
        summaryText.setText(getString(R.string.resi_summary, summary.getStatus(), summary.getOrigin(),
                summary.getDestination(), summary.getReceiverName()));
        List<Manifest> manifests = ro.getResult().getManifest();
        // The manifest is sorted in place by Manifest's natural order before rendering.
        Collections.sort(manifests);
        StringBuilder lines = new StringBuilder();
        for (Manifest m : manifests) {
            // One line per entry: date, time, description, and the city in parentheses.
            lines.append(m.getManifestDate()).append(' ').append(m.getManifestTime()).append("  ")
                    .append(m.getManifestDescription()).append(" (").append(m.getCityName()).append(")\n");
        }
        manifestText.setText(lines);

        try {
            // A waybill enters the history only on its first good reply. The list is then reloaded
            // from the table so it matches the stored rows.
            if (dbHelper.resiHistoryDao.queryBuilder().where().eq("resi", new SelectArg(resi)).countOf() == 0) {
                dbHelper.resiHistoryDao.create(new ResiHistory(nama, resi));
                histories.clear();
                histories.addAll(dbHelper.resiHistoryDao.queryForAll());
                historyAdapter.notifyDataSetChanged();
            }
            // Monitored rows are updated only when the screen was opened from the monitor; a plain
            // track leaves them as stored.
            Resi monitored = monitor ? findMonitored(resi) : null;
            if (monitored != null) {
                monitored.setValue(response);
                dbHelper.resiDao.update(monitored);
                // Widgets are redrawn once the stored reply has changed.
                MainActivity.refreshAllWidgets(this);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void addToMonitor() {
        // Needs a good reply for the current waybill. Before any track, or while one is loading,
        // only a hint is shown.
        if (lastResponse == null) {
            Toast.makeText(this, getString(R.string.msg_lacak_dulu), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Resi monitored = findMonitored(currentResi);
            // Creates a row for a new waybill or overwrites the stored reply of an existing one.
            // This method never adds a second row for the same waybill.
            if (monitored == null) {
                dbHelper.resiDao.create(new Resi(currentNama, currentResi, lastResponse));
            } else {
                monitored.setValue(lastResponse);
                dbHelper.resiDao.update(monitored);
            }
            Toast.makeText(this, getString(R.string.msg_monitor), Toast.LENGTH_SHORT).show();
            MainActivity.refreshAllWidgets(this);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckClick(int position) {
        // Fills the form from the history row and tracks it. That waybill already has a history
        // row, so showResult won't add it again.
        ResiHistory history = histories.get(position);
        resiEdit.setText(history.getResi());
        namaEdit.setText(history.getNama());
        track(history.getResi(), history.getNama());
    }

    @Override
    public void onDeleteClick(int position) {
        try {
            // The list entry is removed only after the database delete succeeds.
            dbHelper.resiHistoryDao.delete(histories.get(position));
            histories.remove(position);
            historyAdapter.notifyDataSetChanged();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Both Back and the toolbar arrow come here. When opened from the monitor, a new monitor
        // screen is started before finishing, so the monitor list shows again.
        if (monitor) {
            startActivity(new Intent(this, ResiMonitorActivity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pending queries are cancelled with interruption as the screen is destroyed.
        client.cancelAllRequests(true);
        super.onDestroy();
    }
}
