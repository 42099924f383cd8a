// Stand-in for com.google.android.gms.ads.VideoOptions under its short compiled name (Google Mobile Ads
// is a service not rebuilt here): l.a is the Builder, and the two-argument ctor is its build().
package d.c.b.a.a;

import com.google.android.gms.ads.VideoOptions;

public class l extends VideoOptions {
    public l(a builder, Object unused) {
        super(builder);
    }

    /** VideoOptions.Builder. */
    public static class a extends VideoOptions.Builder {
        public a() {
        }
    }
}
