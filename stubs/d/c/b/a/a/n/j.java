// Stand-in for com.google.android.gms.ads.formats.UnifiedNativeAd under its short compiled name (Google
// Mobile Ads is a service not rebuilt here): d() headline, c() call to action, a() advertiser;
// j.b_2 is OnUnifiedNativeAdLoadedListener with a(j) as its callback.
package d.c.b.a.a.n;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public abstract class j extends UnifiedNativeAd {
    public String d() {
        return getHeadline();
    }

    public String c() {
        return getCallToAction();
    }

    public String a() {
        return getAdvertiser();
    }

    public interface b_2 extends UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
        void a(j ad);

        @Override
        default void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
            a((j) ad);
        }
    }
}
