// Stand-in for com.google.android.gms.ads.AdListener under its short compiled name (Google Mobile Ads
// is a service not rebuilt here): c(int) is the failed-to-load callback and b() the closed one.
package d.c.b.a.a;

import com.google.android.gms.ads.AdListener;

public abstract class b_2 extends AdListener {
    /** Failed to load. */
    public void c(int errorCode) {
    }

    /** Closed. */
    public void b() {
    }

    @Override
    public void onAdClosed() {
        b();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        c(errorCode);
    }
}
