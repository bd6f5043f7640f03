package unnamed;

import android.graphics.Rect;

/**
 * Chart stand-in: listener told which entry of which data set was tapped, with its region.
 */
public interface OnEntryClickListener {
    void onClick(int setIndex, int entryIndex, Rect rect);
}
