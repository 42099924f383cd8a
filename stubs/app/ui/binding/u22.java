// Stand-in for the Google Mobile Ads call that creates an ad loader builder (obfuscated in the SDK; the
// ads service is not rebuilt here). No server is asked, so the broker, unit id and adapter creator
// are not used.
package app.ui.binding;

import android.content.Context;

public class u22 {
    public u22(o22 broker, Context context, String adUnitId, g9 adapterCreator) {
    }

    /** Returns a new ad loader builder (a g32) for the context. */
    public Object b(Context context, boolean remoteOnly) {
        return new g32();
    }
}
