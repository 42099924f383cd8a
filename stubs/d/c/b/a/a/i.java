// Stand-in for com.google.android.gms.ads.InterstitialAd under its short compiled name (Google Mobile
// Ads is a service not rebuilt here): a() is isLoaded, f() show and b(d_2) loadAd.
package d.c.b.a.a;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

public class i extends InterstitialAd {
    public i(Context context) {
        super(context);
    }

    public boolean a() {
        return isLoaded();
    }

    public void f() {
        show();
    }

    public void b(d_2 request) {
        loadAd(request);
    }
}
