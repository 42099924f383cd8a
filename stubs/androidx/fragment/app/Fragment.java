// Stand-in for androidx.fragment.app.Fragment (AndroidX is not served as a jar): runs on
// android.app.Fragment (through android.app.AndroidxFragmentBase, which holds mCalled), whose own
// members serve as getActivity, getContext, getResources, startActivity and the lifecycle callbacks.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public class Fragment extends android.app.AndroidxFragmentBase {
    /** Filled by performGetLayoutInflater(Bundle). */
    public LayoutInflater mLayoutInflater;

    public LayoutInflater performGetLayoutInflater(Bundle savedInstanceState) {
        mLayoutInflater = onGetLayoutInflater(savedInstanceState);
        return mLayoutInflater;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }
}
