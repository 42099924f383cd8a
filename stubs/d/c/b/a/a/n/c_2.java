// Stand-in for com.google.android.gms.ads.formats.NativeAdOptions under its short compiled name (Google
// Mobile Ads is a service not rebuilt here): c_2.a is the Builder, its field e the video options.
package d.c.b.a.a.n;

import com.google.android.gms.ads.formats.NativeAdOptions;

import d.c.b.a.a.l;

public class c_2 extends NativeAdOptions {
    protected c_2(a builder) {
        super(builder);
    }

    /** NativeAdOptions.Builder; a() is build(). */
    public static class a extends NativeAdOptions.Builder {
        /** The video options (setVideoOptions). */
        public l e;

        public a() {
        }

        public c_2 a() {
            setVideoOptions(e);
            return new c_2(this);
        }
    }
}
