package unnamed;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAdapterView;

/**
 * Robolectric's spinner shadow calls the selection listener on every setSelection, even when the
 * position stays the same; a device calls it only on a change. ChartFragment's paired spinners
 * rely on the device behaviour, so this shadow leaves setSelection to the framework. It is named in
 * robolectric.properties, so every run gets it.
 */
@Implements(AbsSpinner.class)
public class DeviceSpinnerShadow extends ShadowAdapterView {
}
