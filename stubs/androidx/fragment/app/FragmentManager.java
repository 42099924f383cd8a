// Stand-in for androidx.fragment.app.FragmentManager (AndroidX is not served as a jar): wraps the
// activity's android.app.FragmentManager.
package androidx.fragment.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final android.app.FragmentManager manager;

    FragmentManager(Activity activity) {
        manager = activity.getFragmentManager();
    }

    /** The added fragments that are AndroidX fragments. */
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (android.app.Fragment fragment : manager.getFragments()) {
            if (fragment instanceof Fragment) {
                fragments.add((Fragment) fragment);
            }
        }
        return fragments;
    }
}
