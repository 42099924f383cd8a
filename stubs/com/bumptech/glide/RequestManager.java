// Stand-in for com.bumptech.glide.RequestManager (Glide 4 needs AndroidX and is not served as a jar):
// glide is the Glide, context the context.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RequestManager {
    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    public RequestBuilder load(String model) {
        RequestBuilder builder = new RequestBuilder(glide, this, Drawable.class, context);
        builder.model = model;
        builder.isModelSet = true;
        return builder;
    }
}
