// Stand-in for com.bumptech.glide.manager.RequestManagerRetriever (Glide 4 needs AndroidX and is not
// served as a jar): b(..) is get(Activity/Context), a request manager for that context.
package com.bumptech.glide.manager;

import android.content.Context;

import d.b.a.b_2;
import d.b.a.i;

public class RequestManagerRetriever {
    private final b_2 glide;

    public RequestManagerRetriever(b_2 glide) {
        this.glide = glide;
    }

    /** Takes an Activity (the short-named callers) or any Context (Glide.with). */
    public i b(Context context) {
        return new i(glide, context);
    }
}
