/*
 * Keeps a persistent count of ad displays in the private preferences file "iklan_tampilan" under
 * the key "total_keluar". Every method reopens that file by name, so all callers share one value
 * that survives restarts, and the count reads as 0 until something is stored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class AdDisplayCounter {
    public static int getDisplayCount(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("iklan_tampilan", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("total_keluar", 0);
    }

    public static void incrementDisplayCount(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("iklan_tampilan", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The increment reads through getDisplayCount and then writes, and commit stores
        // synchronously; for example, a stored 3 is saved as 4 before this returns.
        int counter = getDisplayCount(context);
        counter++;
        editor.putInt("total_keluar", counter);
        editor.commit();
    }

    public static void resetDisplayCount(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("iklan_tampilan", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("total_keluar", 0);
        editor.commit();
    }
}
