// Stand-in for com.google.android.gms.ads.formats.NativeAdOptions (Google Mobile Ads is a service not
// rebuilt here): the options of a native ad request, which the plain ads do not need.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    protected NativeAdOptions(Builder builder) {
    }

    public static class Builder {
        /** The video options (setVideoOptions). */
        public VideoOptions videoOptions;

        public Builder() {
        }

        public Builder setVideoOptions(VideoOptions options) {
            videoOptions = options;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
