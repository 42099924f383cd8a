// Stand-in for the Google Mobile Ads wrapper of an AdListener (obfuscated in the SDK; the ads service
// is not rebuilt here).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;

public class AdListenerWrapper {
    public AdListenerWrapper(AdListener listener) {
    }
}
