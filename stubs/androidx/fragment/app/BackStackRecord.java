// Stand-in for androidx.fragment.app.BackStackRecord (AndroidX is not served as a jar): one
// android.app.FragmentTransaction.
package androidx.fragment.app;

import android.app.FragmentTransaction;

public class BackStackRecord {
    private final FragmentTransaction transaction;

    public BackStackRecord(FragmentManagerImpl manager) {
        transaction = manager.manager.beginTransaction();
    }

    /** opcmd 2 (OP_REPLACE) replaces what the container holds, any other value adds. */
    public void doAddOp(int containerId, Fragment fragment, String tag, int opcmd) {
        // Every opcmd other than 2 adds, where AndroidX records the op under its own opcmd.
        if (opcmd == 2) {
            transaction.replace(containerId, fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag);
        }
    }

    /** Returns the commit id. */
    public int commitInternal(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
