// Stand-in for com.google.android.gms.ads.VideoOptions (Google Mobile Ads is a service not rebuilt here):
// the video settings of a native ad request; the plain ads have no video, so it holds nothing.
package com.google.android.gms.ads;

public class VideoOptions {
    /** The constructor Builder.build() calls (MainActivity calls it inlined, with null). */
    public VideoOptions(Builder builder, Object unused) {
    }

    public static class Builder {
        public Builder() {
        }

        public VideoOptions build() {
            return new VideoOptions(this, null);
        }
    }
}
