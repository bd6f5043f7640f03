package unnamed;

import android.graphics.Rect;

/**
 * Chart stand-in: listener told which entry of which data set was tapped, with its region.
 */
public interface vu {
    void a(int setIndex, int entryIndex, Rect rect);
}
