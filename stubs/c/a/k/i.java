// Stand-in for androidx.appcompat.app.AppCompatActivity under its compiled name c.a.k.i (AndroidX
// is not served as a jar): the framework action bar, set from a framework Toolbar.
package c.a.k;

import android.app.ActionBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class i extends FragmentActivity {
    /** getSupportActionBar: null when the activity has no action bar. */
    public a q() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new a(actionBar);
    }

    /** setSupportActionBar */
    public void t(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
