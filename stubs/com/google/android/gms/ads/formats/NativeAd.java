// Stand-in for com.google.android.gms.ads.formats.NativeAd (Google Mobile Ads is a service not rebuilt
// here): only its nested Image type is used.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    /** An image asset of an ad. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
