// Stand-in for com.google.android.gms.ads.VideoController (Google Mobile Ads is a service not rebuilt
// here): the plain ads have no video content.
package com.google.android.gms.ads;

public class VideoController {
    /**
     * Callbacks are dropped, so onVideoEnd is never called.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks videoLifecycleCallbacks) {
    }

    public boolean hasVideoContent() {
        return false;
    }

    public static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
