// Stand-in for the Google Mobile Ads NativeAdOptions parcel (obfuscated in the SDK; the ads service is
// not rebuilt here).
package app.ui.binding;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class u0 {
    public u0(NativeAdOptions options) {
    }
}
