package unnamed;

import android.content.res.Resources;

/**
 * Chart stand-in: density conversion.
 */
public class DisplayUtils {
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
