// Stand-in for com.bumptech.glide.Glide (Glide 4 needs AndroidX and is not served as a jar): get(Context)
// is the one Glide, requestManagerRetriever its RequestManagerRetriever.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public class Glide {
    private static Glide glide;

    public final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever(this);

    private Glide() {
    }

    public static Glide get(Context context) {
        // Made without a lock, where Glide's get is synchronized.
        if (glide == null) {
            glide = new Glide();
        }
        return glide;
    }

    public static RequestManager with(Context context) {
        return get(context).requestManagerRetriever.get(context);
    }
}
