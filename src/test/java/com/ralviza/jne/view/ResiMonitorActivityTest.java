/*
 * Tests the waybill monitor. It covers the list rows showing each stored number with its status,
 * updating them from the server, the confirm dialogs that guard delete and clear, the interval
 * setting and the alarm it schedules, rescheduling after boot, and the receiver's notifications.
 * Every test writes Resi rows through its own OngkirDatabaseHelper, which shares the database with
 * the activities and receivers under test.
 */
package com.ralviza.jne.view;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ralviza.jne.R;
import com.ralviza.jne.ServerTestBase;
import com.ralviza.jne.entity.ongkir.Resi;
import com.ralviza.jne.reminder.ReminderActivator;
import com.ralviza.jne.reminder.ReminderReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import unnamed.MiniWidgetPrefs;
import unnamed.OngkirDatabaseHelper;
import unnamed.SettingPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResiMonitorActivityTest extends ServerTestBase {
    private final Context context = RuntimeEnvironment.getApplication();
    private final OngkirDatabaseHelper db = new OngkirDatabaseHelper(context);

    /**
     * Builds the row view for a position and returns the txt_resi text, which is the number
     * followed by the status in parentheses.
     */
    private String rowText(ResiMonitorActivity activity, int position) {
        ListView list = activity.monitorList;
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.txt_resi)).getText().toString();
    }

    /**
     * Answers whichever dialog opened last, so it must be called right after the click that opens
     * it.
     */
    private void answer(boolean yes) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(yes ? R.id.btn_yes : R.id.btn_no).performClick();
    }

    @Test
    public void updateTurnsAPendingWaybillIntoDelivered() throws Exception {
        // The stored value is JSON with a status field, which the row shows as ON PROCESS before
        // any update.
        db.resiDao.create(new Resi("Buku", "JNE100200300", "{\"status\":\"ON PROCESS\"}"));
        final ResiMonitorActivity activity = Robolectric.buildActivity(ResiMonitorActivity.class).setup().get();
        assertEquals("JNE100200300 (ON PROCESS)", rowText(activity, 0));

        // The update menu item queries the server in the background, and both the row and the
        // stored value change to DELIVERED.
        shadowOf(activity).clickMenuItem(R.id.action_update);
        waitFor(() -> rowText(activity, 0).endsWith("(DELIVERED)"));
        assertTrue(db.resiDao.queryForAll().get(0).getValue().contains("DELIVERED"));
    }

    @Test
    public void deleteAndClearRemoveRowsOnlyAfterConfirming() throws Exception {
        db.resiDao.create(new Resi("A", "JNE1", "DELIVERED"));
        db.resiDao.create(new Resi("B", "JNE2", "DELIVERED"));
        db.resiDao.create(new Resi("C", "JNE3", "DELIVERED"));
        ResiMonitorActivity activity = Robolectric.buildActivity(ResiMonitorActivity.class).setup().get();

        // Answering no keeps all three rows; answering yes deletes the first one, so JNE2 becomes
        // row 0.
        activity.monitorList.getAdapter().getView(0, null, activity.monitorList).findViewById(R.id.btn_del).performClick();
        answer(false);
        assertEquals(3, db.resiDao.countOf());
        activity.monitorList.getAdapter().getView(0, null, activity.monitorList).findViewById(R.id.btn_del).performClick();
        answer(true);
        assertEquals(2, db.resiDao.countOf());
        assertEquals("JNE2 (DELIVERED)", rowText(activity, 0));

        // Clearing also waits for a yes before it removes every row.
        shadowOf(activity).clickMenuItem(R.id.action_clear);
        answer(true);
        assertEquals(0, db.resiDao.countOf());
    }

    @Test
    public void savingAnIntervalStoresItAndSchedulesTheCheck() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The spinner offers five intervals, and position 2 is six hours.
        assertEquals(5, activity.intervalSpinner.getCount());
        activity.intervalSpinner.setSelection(2);
        activity.saveButton.performClick();

        // Saving both stores the interval and schedules a repeating alarm with the same period,
        // aimed at ReminderReceiver.
        assertEquals(AlarmManager.INTERVAL_HOUR * 6, SettingPrefs.getIntervalMillis(context));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_HOUR * 6, alarm.getIntervalMs());
        assertEquals(ReminderReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // A new settings screen preselects position 2 from the saved value.
        assertEquals(2, Robolectric.buildActivity(SettingActivity.class).setup().get().intervalSpinner.getSelectedItemPosition());
    }

    @Test
    public void bootReschedulesWithTheSavedIntervalOnlyWhenAWidgetIsStored() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        SettingPrefs.saveInterval(context, AlarmManager.INTERVAL_DAY);
        // With no widget ids saved, boot schedules nothing even though an interval is stored.
        new ReminderActivator().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(0, alarms.getScheduledAlarms().size());

        // Once one widget id is stored, boot schedules the alarm with the saved one-day interval.
        MiniWidgetPrefs.saveWidgetIds(context, Collections.singletonList("7"));
        new ReminderActivator().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.getNextScheduledAlarm().getIntervalMs());
    }

    @Test
    public void theReceiverNotifiesWhenAWaybillBecameDelivered() throws Exception {
        // The stored value starts as empty JSON and the server answers DELIVERED for this number,
        // so the receiver updates the row and posts one notification that opens
        // ResiMonitorActivity.
        db.resiDao.create(new Resi("Buku", "JNE100200300", "{}"));
        new ReminderReceiver().onReceive(context, new Intent());
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(manager).getAllNotifications().size() == 1);

        assertTrue(db.resiDao.queryForAll().get(0).getValue().contains("DELIVERED"));
        Intent opens = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(ResiMonitorActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void theReceiverStaysSilentWhenNothingChanged() throws Exception {
        // This number stays ON PROCESS, so no notification is posted even after the stored value
        // is refreshed.
        db.resiDao.create(new Resi("Sepatu", "JNE400500600", "{}"));
        new ReminderReceiver().onReceive(context, new Intent());
        waitFor(() -> db.resiDao.queryForAll().get(0).getValue().contains("ON PROCESS"));
        // One more idle runs any work still posted before the notifications are counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }
}
