/*
 * Stores two endpoint URLs in the private "CONF" preferences file, under the keys "resi_url" and
 * "ongkir_url". Each getter returns the stored value, or the matching ApiUrls default when nothing
 * is stored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class UrlPreferences {
    public static String getResiUrl(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("CONF", Context.MODE_PRIVATE);
        return preferences.getString("resi_url", ApiUrls.rajaOngkirWaybillUrl);
    }

    public static void setResiUrl(Context context, String url) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("CONF", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = sharedPreferences.edit();
        prefEditor.putString("resi_url", url);
        // commit writes synchronously and returns whether it succeeded, which is ignored here.
        // Putting null removes the key, so the getter falls back to its default again.
        prefEditor.commit();
    }

    public static String getOngkirUrl(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("CONF", Context.MODE_PRIVATE);
        return preferences.getString("ongkir_url", ApiUrls.rajaOngkirCostUrl);
    }

    public static void setOngkirUrl(Context context, String url) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("CONF", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = sharedPreferences.edit();
        prefEditor.putString("ongkir_url", url);
        prefEditor.commit();
    }
}
