package unnamed;

import android.support.v4.app.Fragment;

/**
 * Base of the report fragments.
 */
public class BaseFragment extends Fragment {
}
