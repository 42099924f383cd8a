// Stand-in for androidx.fragment.app.FragmentManagerImpl (AndroidX is not served as a jar).
package androidx.fragment.app;

import android.app.Activity;

public class FragmentManagerImpl extends FragmentManager {
    public FragmentManagerImpl(Activity activity) {
        super(activity);
    }
}
