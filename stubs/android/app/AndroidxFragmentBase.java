// Part of the stand-in for androidx.fragment.app.Fragment (AndroidX is not served as a jar), in the
// framework's package because it overrides package-private methods of android.app.Fragment. An
// AndroidX fragment callback may call through to super by setting the AndroidX mCalled (the super
// call inlined, as compiled code has it); the framework only counts its own flag, so here a callback
// that set mCalled counts as having called through, as AndroidX's FragmentManager counts it.
package android.app;

import android.os.Bundle;
import android.util.SuperNotCalledException;

public abstract class AndroidxFragmentBase extends Fragment {
    /** The AndroidX Fragment's mCalled (the framework's own flag is not visible to the app). */
    public boolean mCalled;

    @Override
    void performActivityCreated(Bundle savedInstanceState) {
        mCalled = false;
        try {
            super.performActivityCreated(savedInstanceState);
        } catch (SuperNotCalledException e) {
            if (!mCalled) {
                throw e;
            }
            // The rest of the framework method, which the exception cut short.
            if (mChildFragmentManager != null) {
                mChildFragmentManager.dispatchActivityCreated();
            }
        }
    }

    @Override
    void performResume() {
        mCalled = false;
        try {
            super.performResume();
        } catch (SuperNotCalledException e) {
            if (!mCalled) {
                throw e;
            }
            if (mChildFragmentManager != null) {
                mChildFragmentManager.dispatchResume();
                mChildFragmentManager.execPendingActions();
            }
        }
    }

    @Override
    void performPause() {
        mCalled = false;
        try {
            super.performPause();
        } catch (SuperNotCalledException e) {
            if (!mCalled) {
                throw e;
            }
        }
    }
}
