// Stand-in for androidx.fragment.app.FragmentActivity under its compiled name c.k.a.e_2 (AndroidX
// is not served as a jar): a plain android.app.Activity whose fragments live in its FragmentManager.
package c.k.a;

import android.app.Activity;

public class e_2 extends Activity {
    /** getSupportFragmentManager */
    public i k() {
        return new j(this);
    }
}
