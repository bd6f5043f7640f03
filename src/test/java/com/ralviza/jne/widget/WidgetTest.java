/*
 * Tests the home-screen widgets end to end. A waybill is stored with the server's real answer, a
 * widget is created and configured by picking that waybill in WidgetConfigActivity, and the
 * rendered views and their click targets are checked. Deleting a mini widget must also remove its
 * stored row.
 */
package com.ralviza.jne.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralviza.jne.R;
import com.ralviza.jne.ServerTestBase;
import com.ralviza.jne.entity.ongkir.Resi;
import com.ralviza.jne.view.ResiMonitorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import unnamed.OngkirDatabaseHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class WidgetTest extends ServerTestBase {
    private final Context context = RuntimeEnvironment.getApplication();
    private final OngkirDatabaseHelper db = new OngkirDatabaseHelper(context);
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));

    /** Monitors the waybill with the server's answer, then places a widget and picks it. */
    private int place(Class<? extends android.appwidget.AppWidgetProvider> provider, int layout) throws Exception {
        // Fetches the answer straight from the server, so the stored value is exactly what the app
        // would have saved.
        try (InputStream in = new URL(server.url("/api/waybill?courier=jne&waybill=JNE400500600")).openStream()) {
            db.resiDao.create(new Resi("Sepatu", "JNE400500600", new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
        int id = widgets.createWidget(provider, layout);
        Intent configure = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        // The configuration screen reads the widget id from the intent extra, the way a launcher
        // passes it.
        WidgetConfigActivity activity = Robolectric.buildActivity(WidgetConfigActivity.class, configure).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.lv_widget_info);
        assertEquals("JNE400500600", ((TextView) list.getAdapter().getView(0, null, list).findViewById(android.R.id.text2)).getText());
        // Clicking row 0 picks the waybill for this widget, and RESULT_OK tells the host that
        // configuration finished.
        list.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return id;
    }

    private String text(int id, int viewId) {
        // Reads text from the widget's current rendered views held by the shadow manager.
        return ((TextView) widgets.getViewFor(id).findViewById(viewId)).getText().toString();
    }

    @Test
    public void aConfiguredLargeWidgetShowsTheLatestStatusAndOpensTheTracking() throws Exception {
        int id = place(WidgetHandlerLarge.class, R.layout.widget_layout_large);
        assertEquals("JNE400500600 (process)", text(id, R.id.txt_resi));
        // The status text is compared exactly, trailing space included.
        assertEquals("Departed ", text(id, R.id.txt_status));
        assertEquals("JAKARTA", text(id, R.id.txt_city));
        assertEquals("15 December 2026, 06:45", text(id, R.id.txt_date));

        View track = widgets.getViewFor(id).findViewById(R.id.btn_track);
        // The track button opens the tracking screen with the waybill number and a from_widget
        // flag set to true.
        track.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("JNE400500600", opened.getStringExtra("resi"));
        assertEquals(true, opened.getBooleanExtra("from_widget", false));

        widgets.getViewFor(id).findViewById(R.id.btn_monitor).performClick();
        opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ResiMonitorActivity.class.getName(), opened.getComponent().getClassName());
        // The monitor button's intent carries NEW_TASK, since the activity starts from outside any
        // activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void aMiniWidgetShowsStatusAndCityAndItsRowGoesWhenDeleted() throws Exception {
        int id = place(WidgetHandlerMini.class, R.layout.widget_layout_mini);
        // The mini layout packs the status, the city in brackets and a second city into one text
        // on two lines.
        assertEquals("Departed [JAKARTA]\nMEDAN", text(id, R.id.txt_status));

        // Delivering ACTION_APPWIDGET_DELETED to the provider deletes the widgetDao row keyed by
        // the widget id.
        new WidgetHandlerMini().onReceive(context,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        assertNull(db.widgetDao.queryForId(id));
    }
}
