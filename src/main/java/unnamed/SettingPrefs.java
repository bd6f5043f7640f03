/*
 * Stores the check interval under the key interval in the private preferences file setting_monitor
 * and reads it back, falling back to AlarmManager.INTERVAL_HOUR.
 */
package unnamed;

import android.app.AlarmManager;
import android.content.Context;

/**
 * The waybill check interval, one hour until one is saved.
 */
public class SettingPrefs {
    public static void saveInterval(Context context, long millis) {
        // apply writes to disk in the background but updates memory at once, so an immediate
        // getIntervalMillis already sees the new value.
        context.getSharedPreferences("setting_monitor", Context.MODE_PRIVATE).edit().putLong("interval", millis).apply();
    }

    public static long getIntervalMillis(Context context) {
        return context.getSharedPreferences("setting_monitor", Context.MODE_PRIVATE).getLong("interval", AlarmManager.INTERVAL_HOUR);
    }
}
