// Stand-in for the Google Mobile Ads NativeAd.Image implementation (obfuscated in the SDK; the ads
// service is not rebuilt here): an image asset over a drawable.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.NativeAd;

public class NativeAdImageImpl extends NativeAd.Image {
    public Drawable drawable;

    public NativeAdImageImpl(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }
}
