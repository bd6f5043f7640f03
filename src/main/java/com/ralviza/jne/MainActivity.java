/*
 * Ties two city spinners, a weight field and two lists to the local database and an asynchronous
 * cost query. onCreate loads the shared city list once and fills both spinners from it. It also
 * reads saved favourites into their adapter and wires the buttons. checkOngkir sends the selected
 * ids and weight, and showOngkir rebuilds ongkirItems from the reply and marks the cheapest row.
 * The adapters call back by list position, so ongkirItems and favorites must stay in the order the
 * lists show. Billing is bound in onCreate and unbound in onDestroy, where pending requests are
 * also cancelled.
 */
package com.ralviza.jne;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.DaoManager;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.ralviza.jne.entity.FavoriteOngkir;
import com.ralviza.jne.entity.Kota;
import com.ralviza.jne.entity.KotaKabupaten;
import com.ralviza.jne.entity.OngkirItem;
import com.ralviza.jne.entity.OngkirLaporan;
import com.ralviza.jne.entity.ongkir.Costs;
import com.ralviza.jne.entity.ongkir.Hasil;
import com.ralviza.jne.entity.ongkir.Result;
import com.ralviza.jne.view.LaporanActivity;
import com.ralviza.jne.view.ResiHasilActivity;
import com.ralviza.jne.view.ResiMonitorActivity;
import com.ralviza.jne.widget.WidgetHandlerLarge;
import com.ralviza.jne.widget.WidgetHandlerMini;

import java.security.MessageDigest;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import cz.msebera.android.httpclient.Header;
import unnamed.ApiUrls;
import unnamed.BaseActivity;
import unnamed.CityCache;
import unnamed.DatabaseCopier;
import unnamed.FavoriteAdapter;
import unnamed.LargeWidgetPrefs;
import unnamed.MiniWidgetPrefs;
import unnamed.NumberFormatter;
import unnamed.OngkirAdapter;
import unnamed.OngkirDatabaseHelper;
import unnamed.PurchaseListener;
import unnamed.RemoveAdsManager;
import unnamed.UrlPreferences;

/**
 * Launcher: checks the shipping cost of a route, saves a row to the reports, keeps favourite
 * routes, and leads to waybill tracking, the monitor list and the reports.
 */
public class MainActivity extends BaseActivity implements OngkirAdapter.OngkirActionListener,
        FavoriteAdapter.OngkirActionListener, PurchaseListener {

    Spinner originSpinner, destinationSpinner;
    EditText weightText;
    TextView infoText;
    ListView ongkirList, favoriteList;

    /**
     * Backs ongkirAdapter. showOngkir clears and refills this same list object in place, so the
     * adapter only needs notifyDataSetChanged and never a new list.
     */
    List<OngkirItem> ongkirItems = new ArrayList<>();
    /**
     * Backs favoriteAdapter and follows the favourite table: rows are appended only after an
     * insert and removed only after a delete, so an adapter position indexes this list directly.
     */
    List<FavoriteOngkir> favorites = new ArrayList<>();
    OngkirAdapter ongkirAdapter;
    FavoriteAdapter favoriteAdapter;
    OngkirDatabaseHelper dbHelper;
    /**
     * One client carries every cost request of this screen, so onDestroy can cancel all of them at
     * once.
     */
    AsyncHttpClient client = new AsyncHttpClient();
    RemoveAdsManager removeAdsManager;

    /** SHA-1 of the app's signing certificate in hex, "" when it can't be read. */
    public static String getSignatureHash(Context context) {
        try {
            // Only the first certificate returned for this package is hashed.
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            // Each byte becomes two uppercase hex digits, with negative bytes shown unsigned, so a
            // 20-byte SHA-1 digest gives 40 characters; e.g. byte -1 becomes "FF" and byte 10
            // becomes "0A".
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Redraws every stored large and mini widget. */
    public static void refreshAllWidgets(Context context) {
        // Widget ids are stored as strings and parsed back to int before each redraw. Large
        // widgets are always redrawn before mini ones.
        for (String id : LargeWidgetPrefs.loadWidgetIds(context)) {
            WidgetHandlerLarge.updateWidget(context, Integer.parseInt(id));
        }
        for (String id : MiniWidgetPrefs.loadWidgetIds(context)) {
            WidgetHandlerMini.updateWidget(context, Integer.parseInt(id));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The helper must exist before the favourite query below, which reads through its
        // favoriteOngkirDao.
        dbHelper = new OngkirDatabaseHelper(this);
        // Cities are loaded before the spinner adapters are built, so both spinners show the full
        // list when first drawn.
        loadCities();

        originSpinner = (Spinner) findViewById(R.id.spn_asal);
        destinationSpinner = (Spinner) findViewById(R.id.spn_tujuan);
        weightText = (EditText) findViewById(R.id.edt_berat);
        infoText = (TextView) findViewById(R.id.txt_info);
        ongkirList = (ListView) findViewById(R.id.lv_ongkir);
        favoriteList = (ListView) findViewById(R.id.lv_favorit);

        // Both spinners wrap the same static CityCache.kotaList. A spinner index is therefore an
        // index into that list, which selectCity relies on.
        originSpinner.setAdapter(new ArrayAdapter<Kota>(this, android.R.layout.simple_spinner_dropdown_item, CityCache.kotaList));
        destinationSpinner.setAdapter(new ArrayAdapter<Kota>(this, android.R.layout.simple_spinner_dropdown_item, CityCache.kotaList));

        ongkirAdapter = new OngkirAdapter(this, ongkirItems, this);
        ongkirList.setAdapter(ongkirAdapter);
        try {
            // A failed query only logs the error; the favourite list stays empty and the screen
            // still opens.
            favorites.addAll(dbHelper.favoriteOngkirDao.queryForAll());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        favoriteAdapter = new FavoriteAdapter(this, favorites, this);
        favoriteList.setAdapter(favoriteAdapter);

        findViewById(R.id.btn_cek).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkOngkir();
            }
        });
        findViewById(R.id.btn_favorit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveFavorite();
            }
        });
        findViewById(R.id.btn_lacak).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ResiHasilActivity.class));
            }
        });
        findViewById(R.id.btn_monitor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ResiMonitorActivity.class));
            }
        });
        findViewById(R.id.btn_laporan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, LaporanActivity.class));
            }
        });

        // The manager gets this activity both as context and as PurchaseListener, so onAdsRemoved
        // is called back here. The service is bound before the reminder is shown.
        removeAdsManager = new RemoveAdsManager(this, this);
        removeAdsManager.bindBillingService();
        removeAdsManager.showUpgradeReminder();
    }

    /** Fills CityCache.kotaList once from the domesticCities table of kota1.db. */
    private void loadCities() {
        // CityCache.kotaList is static and outlives this activity, so any later onCreate skips the
        // database read entirely.
        if (!CityCache.kotaList.isEmpty()) return;
        try {
            // The city database has to exist under the app's database path before it is opened
            // read-only below.
            new DatabaseCopier(this).copyDatabaseIfMissing();
            SQLiteDatabase db = SQLiteDatabase.openDatabase(getDatabasePath("kota1.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
            AndroidConnectionSource source = new AndroidConnectionSource(db);
            for (KotaKabupaten kabupaten : DaoManager.createDao(source, KotaKabupaten.class).queryForAll()) {
                CityCache.kotaList.add(new Kota(kabupaten));
            }
            // The connection source is closed before the database it wraps. The list is then
            // sorted by Kota's natural order.
            source.close();
            db.close();
            Collections.sort(CityCache.kotaList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showMessage(String message) {
        // The info line stays visible for every status text. Only showOngkir hides it again, and
        // only when a cheapest row is found.
        infoText.setText(message);
        infoText.setVisibility(View.VISIBLE);
    }

    private String errorText(String response) {
        try {
            // Shows the server's status description from an error body. A body that can't be read
            // as that structure falls back to the generic failure text.
            return new Gson().fromJson(response, Hasil.class).getRajaongkir().getStatus().getDescription();
        } catch (Exception e) {
            return getString(R.string.msg_gagal);
        }
    }

    public void checkOngkir() {
        // Final so that the anonymous response handler below can capture it.
        final float berat;
        try {
            // Empty or non-numeric input lands in the catch and returns before any request is
            // built or sent.
            berat = Float.parseFloat(weightText.getText().toString().trim());
        } catch (NumberFormatException e) {
            showMessage(getString(R.string.msg_berat_kosong));
            return;
        }
        // asal and tujuan are captured when the request is sent, so changing the spinners while
        // waiting doesn't change the route given to showOngkir.
        final Kota asal = (Kota) originSpinner.getSelectedItem();
        final Kota tujuan = (Kota) destinationSpinner.getSelectedItem();

        RequestParams params = new RequestParams();
        // The two credential parameters are added only when ApiUrls.apiEnabled is set. Otherwise
        // the request carries just the route, the weight and the courier.
        if (ApiUrls.apiEnabled) {
            params.put("key", "YOUR_API_KEY");
            params.put("android-key", getSignatureHash(this));
        }
        params.put("origin", String.valueOf(asal.getId()));
        params.put("destination", String.valueOf(tujuan.getId()));
        // The field is read as kilograms but the request sends whole grams. For example, 1.5
        // becomes 1500 and 0.0004 rounds to 0.
        params.put("weight", String.valueOf(Math.round(berat * 1000)));
        params.put("courier", "jne");
        // This loading text stays until showOngkir either hides it or replaces it with a result
        // message.
        showMessage(getString(R.string.msg_loading));

        // The URL is looked up again on every check rather than kept in a field.
        client.get(this, UrlPreferences.getOngkirUrl(this), params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                showOngkir(response, asal, tujuan, berat);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                // A failure body may still hold the server's status object. errorText shows its
                // description, or the generic text when it can't be read.
                showMessage(errorText(response));
            }
        });
    }

    private void showOngkir(String response, Kota asal, Kota tujuan, float berat) {
        Hasil hasil;
        try {
            // A reply that can't be parsed leaves the previous rows on screen and shows only the
            // generic failure text.
            hasil = new Gson().fromJson(response, Hasil.class);
        } catch (Exception e) {
            showMessage(getString(R.string.msg_gagal));
            return;
        }
        // A parsed reply with any code other than 200 shows the server's description. The old rows
        // stay, because the list is cleared only after this check.
        if (hasil.getRajaongkir().getStatus().getCode() != 200) {
            showMessage(hasil.getRajaongkir().getStatus().getDescription());
            return;
        }
        // The list is cleared in place only after the reply is known to be good.
        ongkirItems.clear();
        OngkirItem cheapest = null;
        for (Result result : hasil.getRajaongkir().getResults()) {
            for (Costs costs : result.getCosts()) {
                // Services with no price entries are skipped and never become rows.
                if (costs.getCost().isEmpty()) continue;
                // Each row keeps the weight in kilograms as typed, not the rounded grams that were
                // sent, together with the route ids as strings and the route names.
                OngkirItem item = new OngkirItem(result.getCode().toUpperCase(), result.getCode(), berat, costs,
                        String.valueOf(asal.getId()), String.valueOf(tujuan.getId()), asal.toString(), tujuan.toString());
                ongkirItems.add(item);
                // The strict less-than keeps the first of equally cheap rows. For example, costs
                // 9000, 8000, 8000 mark the second row.
                if (cheapest == null || item.getBiaya() < cheapest.getBiaya()) cheapest = item;
            }
        }
        // A good reply with no priced service leaves an empty list and shows the empty-result
        // message.
        if (cheapest == null) {
            showMessage(getString(R.string.msg_kosong));
        } else {
            cheapest.setTermurah(true);
            infoText.setVisibility(View.GONE);
        }
        // The adapter is notified in both branches, so the cleared or refilled list is redrawn
        // either way.
        ongkirAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveClick(int position) {
        // The position comes from ongkirAdapter and indexes ongkirItems directly.
        OngkirItem item = ongkirItems.get(position);
        // The report copies the row's route names and ids, service, courier and cost, and is
        // stamped with the current time.
        OngkirLaporan laporan = new OngkirLaporan(item.getAsal(), item.getAsal_id(), item.getTujuan(), item.getTujuan_id(),
                item.getPaket(), item.getKurir(), item.getBiaya(), 0, new Date());
        // The weight in kilograms is set after construction.
        laporan.setBerat(item.getBerat());
        try {
            dbHelper.ongkirLaporanDao.create(laporan);
            // The toast appears only after the insert succeeds. A failed insert is only logged.
            Toast.makeText(this, getString(R.string.msg_tersimpan), Toast.LENGTH_SHORT).show();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShareClick(int position) {
        OngkirItem item = ongkirItems.get(position);
        // The line holds the courier, service, route, weight in kg and cost. The cost is formatted
        // through NumberFormatter.
        String text = item.getKurir() + " " + item.getPaket() + " " + item.getAsal() + " - " + item.getTujuan()
                + " (" + item.getBerat() + " Kg): Rp " + NumberFormatter.format(item.getBiaya());
        // The estimate and the day word are appended only when the row has a non-empty estimate.
        if (!TextUtils.isEmpty(item.getEtd())) text += ", " + item.getEtd() + " " + getString(R.string.day);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A chooser wraps the send intent, so the user picks the target app each time.
        startActivity(Intent.createChooser(intent, getString(R.string.bagikan)));
    }

    private void saveFavorite() {
        // Saves the route currently selected in the spinners, which is not necessarily the last
        // one checked, with courier "jne".
        Kota asal = (Kota) originSpinner.getSelectedItem();
        Kota tujuan = (Kota) destinationSpinner.getSelectedItem();
        FavoriteOngkir favorite = new FavoriteOngkir(asal.toString(), String.valueOf(asal.getId()), tujuan.toString(),
                String.valueOf(tujuan.getId()), "", "jne", 0, 0);
        try {
            // An empty or unreadable weight is ignored, so the favourite keeps the weight its
            // constructor set. onCheckClicked only restores a weight above 0.
            favorite.setBerat(Float.parseFloat(weightText.getText().toString().trim()));
        } catch (NumberFormatException ignored) {
        }
        try {
            // The list and adapter change only after the row is stored, keeping them in step with
            // the table.
            dbHelper.favoriteOngkirDao.create(favorite);
            favorites.add(favorite);
            favoriteAdapter.notifyDataSetChanged();
            Toast.makeText(this, getString(R.string.msg_favorit), Toast.LENGTH_SHORT).show();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void selectCity(Spinner spinner, String id) {
        // Linear scan that compares ids as strings; the list index is also the spinner index. An
        // id with no match leaves the selection unchanged, and duplicate ids end on the last
        // match.
        for (int i = 0; i < CityCache.kotaList.size(); i++) {
            if (String.valueOf(CityCache.kotaList.get(i).getId()).equals(id)) spinner.setSelection(i);
        }
    }

    @Override
    public void onCheckClicked(int position) {
        FavoriteOngkir favorite = favorites.get(position);
        // The favourite's route is restored into the spinners before checking.
        selectCity(originSpinner, favorite.getAsal_id());
        selectCity(destinationSpinner, favorite.getTujuan_id());
        // A weight of 0 or less keeps whatever the field already holds.
        if (favorite.getBerat() > 0) weightText.setText(String.valueOf(favorite.getBerat()));
        // checkOngkir reads the spinners and the field, so it must run after they are set.
        checkOngkir();
    }

    @Override
    public void onDeleteClicked(int position) {
        try {
            // The database row is deleted first. The list entry goes only if that succeeds, so a
            // failed delete leaves both unchanged.
            dbHelper.favoriteOngkirDao.delete(favorites.get(position));
            favorites.remove(position);
            favoriteAdapter.notifyDataSetChanged();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdsRemoved() {
        Toast.makeText(this, getString(R.string.msg_iklan_hilang), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the manager unfiltered.
        removeAdsManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Billing is unbound and pending requests are cancelled, with interruption, before the
        // activity is destroyed.
        removeAdsManager.unbindBillingService();
        client.cancelAllRequests(true);
        super.onDestroy();
    }
}
