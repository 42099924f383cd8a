// Stand-in for the Google Mobile Ads UnifiedNativeAd implementation (obfuscated in the SDK; the ads
// service is not rebuilt here): the one plain native ad the stand-in delivers. Texts numbered by a
// running count, one plain image, no icon, no price, store or rating, no video.
package com.google.android.gms.internal.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.Collections;
import java.util.List;

public class UnifiedNativeAdImpl extends UnifiedNativeAd {
    private static int count;

    /** The icon: none. */
    public NativeAdImageImpl icon;

    private final String headline;
    private final List<NativeAd.Image> images =
            Collections.singletonList(new NativeAdImageImpl(new ColorDrawable(Color.LTGRAY)));
    private final VideoController videoController = new VideoController();

    public UnifiedNativeAdImpl() {
        count++;
        headline = "Sponsored ad " + count;
    }

    @Override
    public VideoController getVideoController() {
        return videoController;
    }

    @Override
    public List<NativeAd.Image> getImages() {
        return images;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public String getBody() {
        return "An ad from the stand-in ads service.";
    }

    @Override
    public String getCallToAction() {
        return "Install";
    }

    @Override
    public NativeAd.Image getIcon() {
        return icon;
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public String getStore() {
        return null;
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public String getAdvertiser() {
        return "Advertiser";
    }
}
