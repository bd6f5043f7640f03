/*
 * Reads the stored removal status from the default shared preferences. Any value other than 2231,
 * including the default 0 when nothing is stored, keeps ads enabled.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import com.ralviza.jne.R;

/**
 * Ads are removed once RemoveAdsManager has stored the status 2231.
 */
public class AdsHelper {
    public static boolean isAdsRemoved(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(context.getString(R.string.remove_ads_status_pref_key), 0) == 2231;
    }

    public static boolean isAdsEnabled(Context context) {
        return !isAdsRemoved(context);
    }
}
