/*
 * Draws the large widget, which shows one stored tracking record per widget instance. updateWidget
 * looks up the Widget row by id and then the Resi row for its resi. It parses that row's stored
 * JSON with Gson, sorts the manifest and shows the last entry's status, date and city. The text
 * views and track button open a detail activity, and the monitor button opens a monitor activity.
 * onUpdate redraws each id and saves the ids through LargeWidgetPrefs, onReceive redraws the id
 * named in any broadcast, and onDeleted removes the Widget rows and refreshes every widget.
 */
package com.ralviza.jne.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.ralviza.jne.MainActivity;
import com.ralviza.jne.R;
import com.ralviza.jne.entity.Widget;
import com.ralviza.jne.entity.ongkir.Resi;
import com.ralviza.jne.entity.resi.Manifest;
import com.ralviza.jne.entity.resi.Rajaongkir;
import com.ralviza.jne.entity.resi.ResiRequest;
import com.ralviza.jne.view.ResiHasilActivity;
import com.ralviza.jne.view.ResiMonitorActivity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.DateUtils;
import com.google.gson.Gson;
import unnamed.LargeWidgetPrefs;
import unnamed.OngkirDatabaseHelper;

public class WidgetHandlerLarge extends AppWidgetProvider {

    public static String testLabel = "TEST_BEROH";

    public static void updateWidget(Context context, int widgetId) {

        OngkirDatabaseHelper dbHelper = new OngkirDatabaseHelper(context);
        Widget widget = null;
        Gson gson = new Gson();
        Resi r = null;
        try {
            widget = dbHelper.widgetDao.queryForId(widgetId);
            // With no Widget row the widget was never configured, so nothing is drawn and the host
            // keeps its current view.
            if (widget == null) return;
            // This is a LIKE comparison with the stored resi as the pattern. queryForFirst returns
            // the first matching row, or null when none matches.
            r = dbHelper.resiDao.queryBuilder().where().like("resi", widget.getResi()).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // This is also reached when a query threw, because r is still null then.
        if (r == null) return;
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.widget_layout_large);

        Intent detailIntent = new Intent(context, ResiHasilActivity.class);
        detailIntent.putExtra("resi", r.getResi());
        detailIntent.putExtra("nama", r.getNama());
        detailIntent.putExtra("monitor", true);
        detailIntent.putExtra("from_widget", true);
        detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The request code is derived from the widget id, so each widget gets its own
        // PendingIntent and FLAG_UPDATE_CURRENT cannot overwrite another widget's extras. Widget
        // 12 gives "9868712", which is 9868712. Longer ids are parsed as a long and wrap to int.
        String uniqueDetailId = "98687" + widget.getWidget();
        int detailId = (int) Long.parseLong(uniqueDetailId);
        PendingIntent detailPendingIntent = PendingIntent.getActivity(context, detailId, detailIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent monitorIntent = new Intent(context, ResiMonitorActivity.class);
        monitorIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The monitor code uses the shorter prefix "986", so widget 12 gets 98612, which differs
        // from its detail code 9868712.
        String uniqueMonitorId = "986" + widget.getWidget();
        int monitorId = (int) Long.parseLong(uniqueMonitorId);
        PendingIntent monitorPendingIntent = PendingIntent.getActivity(context, monitorId, monitorIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        views.setTextViewText(R.id.txt_resi, r.getResi());

        // Delivery is detected by a plain substring test on the raw JSON text, before it is
        // parsed.
        if (r.getValue().contains("DELIVERED")) {
            views.setTextViewText(R.id.txt_resi, r.getResi() + " (delivered)");
        } else {
            views.setTextViewText(R.id.txt_resi, r.getResi() + " (process)");
        }
        Rajaongkir ro = gson.fromJson(r.getValue(), ResiRequest.class).getRajaongkir();

        // The sort uses Manifest's natural ordering, so the entry read at index size - 1 is the
        // greatest under that ordering.
        Collections.sort(ro.getResult().getManifest());

        if (ro.getResult().getManifest().size() > 0) {
            Manifest m = ro.getResult().getManifest().get(ro.getResult().getManifest().size() - 1);
            String city = "-";
            String status = "-";
            String time = "-";

            if (!TextUtils.isEmpty(m.getCityName())) {
                city = m.getCityName();
            }

            if (!TextUtils.isEmpty(m.getManifestDescription())) {
                // A description such as "SORTED [HUB A]" is split at the first "[". This gives
                // status "SORTED " with its trailing space and city "HUB A" with the "]" removed.
                // That city overrides the manifest's city name.
                if (m.getManifestDescription().contains("[")) {
                    status = m.getManifestDescription().split("\\[")[0];
                    city = m.getManifestDescription().split("\\[")[1].replace("]", "");
                } else status = m.getManifestDescription();
            }

            // If either part is empty, time stays "-" and that "-" is what gets passed to
            // DateUtils below.
            if (!TextUtils.isEmpty(m.getManifestDate()) && !TextUtils.isEmpty(m.getManifestTime())) {
                time = m.getManifestDate() + " " + m.getManifestTime();
            }

            views.setTextViewText(R.id.txt_status, status);
            views.setTextViewText(R.id.txt_date, DateUtils.formatDisplayDate(time) + ", " + DateUtils.extractTime(time));
            views.setTextViewText(R.id.txt_city, city);
        }

        // The detail intent is attached to every text view, the info image and the track button,
        // so a tap on any of them opens the same record.
        views.setOnClickPendingIntent(R.id.txt_date, detailPendingIntent);
        views.setOnClickPendingIntent(R.id.txt_city, detailPendingIntent);
        views.setOnClickPendingIntent(R.id.txt_resi, detailPendingIntent);
        views.setOnClickPendingIntent(R.id.txt_status, detailPendingIntent);
        views.setOnClickPendingIntent(R.id.img_info, detailPendingIntent);

        views.setOnClickPendingIntent(R.id.btn_monitor, monitorPendingIntent);
        views.setOnClickPendingIntent(R.id.btn_track, detailPendingIntent);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(widgetId, views);

    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        OngkirDatabaseHelper dbHelper = new OngkirDatabaseHelper(context);

        // Each id is deleted in its own try block, so a failure on one id does not stop the others
        // from being removed.
        for (int wid : appWidgetIds) {
            try {
                dbHelper.widgetDao.deleteById(wid);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        MainActivity.refreshAllWidgets(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // super.onReceive has already dispatched to onUpdate or onDeleted where that applies.
        // Every broadcast then also redraws the id in EXTRA_APPWIDGET_ID, or INVALID_APPWIDGET_ID
        // when the extra is absent.
        int wid = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        updateWidget(context, wid);
    }


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        final int N = appWidgetIds.length;
        List<String> widgetIds = new ArrayList<>();

        for (int i = 0; i < N; i++) {
            widgetIds.add(String.valueOf(appWidgetIds[i]));
            int appWidgetId = appWidgetIds[i];
            updateWidget(context, appWidgetId);
        }

        // Saves only the ids passed to this call, as strings.
        LargeWidgetPrefs.saveWidgetIds(context, widgetIds);
    }
}
