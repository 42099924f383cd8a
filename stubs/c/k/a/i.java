// Stand-in for androidx.fragment.app.FragmentManager under its compiled name c.k.a.i (AndroidX is
// not served as a jar): wraps the activity's android.app.FragmentManager.
package c.k.a;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class i {
    final FragmentManager manager;

    i(Activity activity) {
        manager = activity.getFragmentManager();
    }

    /** getFragments: the added fragments that are c.k.a.d_2. */
    public List<d_2> c() {
        List<d_2> fragments = new ArrayList<>();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof d_2) {
                fragments.add((d_2) fragment);
            }
        }
        return fragments;
    }
}
