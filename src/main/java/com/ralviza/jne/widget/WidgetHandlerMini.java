/*
 * Draws the mini widget, which uses the same lookup and parsing as the large one. It shows the
 * resi with a delivered or process suffix and one status text that joins the last manifest
 * description and its city. Every clickable view opens the detail activity for the record.
 * onUpdate redraws each id and saves the ids through MiniWidgetPrefs, onReceive redraws the id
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

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.Gson;
import unnamed.MiniWidgetPrefs;
import unnamed.OngkirDatabaseHelper;

public class WidgetHandlerMini extends AppWidgetProvider {

    public static void updateWidget(Context context, int widgetId) {

        OngkirDatabaseHelper dbHelper = new OngkirDatabaseHelper(context);
        Widget widget = null;
        Gson gson = new Gson();
        Resi r = null;
        try {
            widget = dbHelper.widgetDao.queryForId(widgetId);
            // With no Widget row for this id the widget was never configured, so the method
            // returns before building any view.
            if (widget == null) return;
            r = dbHelper.resiDao.queryBuilder().where().like("resi", widget.getResi()).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // This is also reached when a query threw, because r is still null then.
        if (r == null) return;
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.widget_layout_mini);

        Intent detailIntent = new Intent(context, ResiHasilActivity.class);
        detailIntent.putExtra("resi", r.getResi());
        detailIntent.putExtra("nama", r.getNama());
        detailIntent.putExtra("monitor", true);
        detailIntent.putExtra("from_widget", true);
        detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Same prefix as the large widget's detail code, so codes stay distinct only while the
        // widget ids differ. Widget 7 gives 986877; longer ids are parsed as a long and wrap to
        // int.
        String uniqueDetailId = "98687" + widget.getWidget();
        int detailId = (int) Long.parseLong(uniqueDetailId);

        PendingIntent detailPendingIntent = PendingIntent.getActivity(context, detailId, detailIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        views.setTextViewText(R.id.txt_resi, r.getResi());

        // Delivery is detected by a plain substring test on the raw JSON before parsing, so any
        // occurrence of "DELIVERED" counts.
        if (r.getValue().contains("DELIVERED")) {
            views.setTextViewText(R.id.txt_resi, r.getResi() + " (delivered)");
        } else {
            views.setTextViewText(R.id.txt_resi, r.getResi() + " (process)");
        }
        Rajaongkir ro = gson.fromJson(r.getValue(), ResiRequest.class).getRajaongkir();

        // Sorting by Manifest's natural ordering makes the entry read at index size - 1 the
        // greatest under that ordering.
        Collections.sort(ro.getResult().getManifest());

        if (ro.getResult().getManifest().size() > 0) {
            Manifest m = ro.getResult().getManifest().get(ro.getResult().getManifest().size() - 1);
            // The defaults are empty strings, so missing parts simply vanish from the text. The
            // city carries a leading line break, so "DELIVERED" and "CITY" show as two lines.
            String city = "";
            String status = "";
            String time = "";

            if (!TextUtils.isEmpty(m.getCityName())) {
                city = "\n" + m.getCityName();
            }

            // The description is used whole here, while the large widget splits it at "[".
            if (!TextUtils.isEmpty(m.getManifestDescription())) {

                status = m.getManifestDescription();
            }

            if (!TextUtils.isEmpty(m.getManifestDate()) && !TextUtils.isEmpty(m.getManifestTime())) {
                time = m.getManifestDate() + " " + m.getManifestTime();
            }

            // When the manifest is empty this is skipped, and txt_status keeps whatever the layout
            // defines.
            views.setTextViewText(R.id.txt_status, status + city);
        }

        views.setOnClickPendingIntent(R.id.txt_resi, detailPendingIntent);
        views.setOnClickPendingIntent(R.id.txt_status, detailPendingIntent);
        views.setOnClickPendingIntent(R.id.img_info, detailPendingIntent);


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

        // Stores only the ids passed to this call, as strings, through MiniWidgetPrefs.
        MiniWidgetPrefs.saveWidgetIds(context, widgetIds);
    }
}
