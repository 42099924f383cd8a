// Stand-in for com.google.android.gms.ads.formats.MediaView (Google Mobile Ads is a service not rebuilt
// here): the frame a video ad plays in; a plain FrameLayout.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
