// Stand-in for the Google Mobile Ads wrapper of an OnUnifiedNativeAdLoadedListener (obfuscated in the
// SDK; the ads service is not rebuilt here).
package app.ui.binding;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class l3 {
    final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public l3(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
