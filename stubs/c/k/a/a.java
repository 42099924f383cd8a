// Stand-in for androidx.fragment.app.BackStackRecord under its compiled name c.k.a.a (AndroidX is
// not served as a jar): one android.app.FragmentTransaction.
package c.k.a;

import android.app.FragmentTransaction;

public class a {
    private final FragmentTransaction transaction;

    public a(j manager) {
        transaction = manager.manager.beginTransaction();
    }

    /** doAddOp: opcmd 2 replaces what the container holds, any other value adds. */
    public void e(int containerId, d_2 fragment, String tag, int opcmd) {
        if (opcmd == 2) {
            transaction.replace(containerId, fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag);
        }
    }

    /** commitInternal: returns the commit id. */
    public int d(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
