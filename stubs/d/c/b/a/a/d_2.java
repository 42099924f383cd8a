// Stand-in for com.google.android.gms.ads.AdRequest under its short compiled name (Google Mobile Ads is
// a service not rebuilt here): its request data is the inherited field `a`; d_2.a is the Builder.
package d.c.b.a.a;

import com.google.android.gms.ads.AdRequest;

import app.ui.binding.z42;

public class d_2 extends AdRequest {
    protected d_2(z42 data) {
        super(data);
    }

    /** AdRequest.Builder; a() is build(). */
    public static class a extends AdRequest.Builder {
        public a() {
        }

        @Override
        public d_2 build() {
            return new d_2(new z42());
        }

        public d_2 a() {
            return build();
        }
    }
}
