/*
 * Schedules and cancels a repeating wake-up alarm that broadcasts to ReminderReceiver. Both
 * methods build the broadcast through receiverIntent, so cancel matches the PendingIntent that
 * schedule registered.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ralviza.jne.reminder.ReminderReceiver;

/**
 * The repeating alarm that makes ReminderReceiver check the monitored waybills.
 */
public class MonitorScheduler {
    /**
     * Every call uses the same component and request code 0, so it resolves to one PendingIntent,
     * and that is what lets cancel find the alarm.
     */
    private static PendingIntent receiverIntent(Context context) {
        return PendingIntent.getBroadcast(context, 0, new Intent(context, ReminderReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static void schedule(Context context, long intervalMillis) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The first delivery comes one interval from now, not at once; inexact repeating lets the
        // system shift each delivery.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + intervalMillis,
                intervalMillis, receiverIntent(context));
    }

    public static void cancel(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(receiverIntent(context));
    }
}
