// Stand-in for the Google Mobile Ads NativeAdOptions parcel (obfuscated in the SDK; the ads service is
// not rebuilt here).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class NativeAdOptionsParcel {
    public NativeAdOptionsParcel(NativeAdOptions options) {
    }
}
