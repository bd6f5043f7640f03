/*
 * Throttles full-screen ads with a countdown stored in the preferences file "iklan_full" under
 * "count", which defaults to 4. Each shouldShowFullAd call either decrements the countdown and
 * returns false, or, once it has reached zero, resets it to 4 and returns true. Tracing from a
 * fresh install, the countdown goes 4 to 3 to 2 to 1 to 0 over four false calls, and the fifth
 * call returns true.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class FullAdCounter {
    public static int getRemainingCount(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("iklan_full", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("count", 4);
    }

    public static void decrementCount(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("iklan_full", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int counter = getRemainingCount(context) - 1;

        editor.putInt("count", counter);
        // apply writes to disk asynchronously but updates the in-memory value at once, so an
        // immediate getRemainingCount already sees the new number.
        editor.apply();
    }

    public static void resetCount(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("iklan_full", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("count", 4);
        editor.apply();
    }

    public static boolean shouldShowFullAd(Context context) {
        if (getRemainingCount(context) > 0) {
            FullAdCounter.decrementCount(context);
            return false;
        }
        FullAdCounter.resetCount(context);
        return true;
    }
}
