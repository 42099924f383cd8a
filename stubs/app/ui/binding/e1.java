// Stand-in for the Google Mobile Ads NativeAd.Image implementation (obfuscated in the SDK; the ads
// service is not rebuilt here): an image asset over a drawable b.
package app.ui.binding;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.NativeAd;

public class e1 extends NativeAd.Image {
    public Drawable b;

    public e1(Drawable drawable) {
        b = drawable;
    }

    @Override
    public Drawable getDrawable() {
        return b;
    }
}
