// Stand-in for androidx.appcompat.app.ActionBar under its compiled name c.a.k.a (AndroidX is not
// served as a jar): wraps android.app.ActionBar.
package c.a.k;

import android.app.ActionBar;

public class a {
    private final ActionBar actionBar;

    public a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** setDisplayHomeAsUpEnabled */
    public void m(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** setDisplayShowTitleEnabled */
    public void n(boolean enabled) {
        actionBar.setDisplayShowTitleEnabled(enabled);
    }
}
