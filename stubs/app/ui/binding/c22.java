// Stand-in for the Google Mobile Ads wrapper of an AdListener (obfuscated in the SDK; the ads service
// is not rebuilt here).
package app.ui.binding;

import com.google.android.gms.ads.AdListener;

public class c22 {
    public c22(AdListener listener) {
    }
}
