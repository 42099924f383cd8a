// Stand-in for androidx.fragment.app.Fragment (AndroidX is not served as a jar): runs on
// android.app.Fragment through c.k.a.d_2.
package androidx.fragment.app;

import android.content.Context;
import android.view.LayoutInflater;

public class Fragment extends c.k.a.d_2 {
    /** Hides d_2.R, so that R in subclasses means the app's R class. */
    @SuppressWarnings("unused")
    private LayoutInflater R;

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }
}
