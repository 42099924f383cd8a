// Stand-in for com.bumptech.glide.manager.RequestManagerRetriever (Glide 4 needs AndroidX and is not
// served as a jar): get(..) is a request manager for that context.
package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class RequestManagerRetriever {
    private final Glide glide;

    public RequestManagerRetriever(Glide glide) {
        this.glide = glide;
    }

    /** Takes an Activity (the adapters) or any Context (Glide.with). */
    public RequestManager get(Context context) {
        // A new manager per call, with no lifecycle tracking as in Glide.
        return new RequestManager(glide, context);
    }
}
