/*
 * Persists a list of widget id strings as a string set, stored under key "widget_id" in the
 * private preferences file "widget_value_mini".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MiniWidgetPrefs {

    static final String WIDGET_VALUE_MINI = "widget_value_mini";
    /**
     * The key matches the large-widget one, but the separate file name keeps the two id lists
     * apart.
     */
    static final String WIDGET_ID_STRING = "widget_id";

    public static List<String> loadWidgetIds(Context context){
        // When nothing has been saved, the empty default set yields an empty list. The copy into
        // an ArrayList leaves the returned preference set untouched.
        Set<String> set = context.getSharedPreferences(WIDGET_VALUE_MINI, Context.MODE_PRIVATE)
                .getStringSet(WIDGET_ID_STRING, new LinkedHashSet<String>());

        List<String> widgetIds = new ArrayList<>();
        for(String widgetId : set){
            widgetIds.add(widgetId);
        }
        return widgetIds;
    }

    public static void saveWidgetIds(Context context, List<String> widgetIds){
        SharedPreferences sp = context.getSharedPreferences(WIDGET_VALUE_MINI, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Duplicate ids collapse into one set entry, and the whole stored set is replaced. apply()
        // commits in memory immediately and writes to disk asynchronously.
        Set<String> set = new LinkedHashSet<>();
        for(String id : widgetIds){
            set.add(id);
        }
        editor.putStringSet(WIDGET_ID_STRING, set);
        editor.apply();
    }
}
