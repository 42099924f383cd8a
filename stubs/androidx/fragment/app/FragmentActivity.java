// Stand-in for androidx.fragment.app.FragmentActivity (AndroidX is not served as a jar): a plain
// android.app.Activity whose fragments live in its FragmentManager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    /**
     * Each call returns a new wrapper, where AndroidX returns the same manager every time.
     */
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManagerImpl(this);
    }
}
