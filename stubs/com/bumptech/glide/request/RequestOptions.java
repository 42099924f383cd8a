// Stand-in for com.bumptech.glide.request.RequestOptions (Glide 4 needs AndroidX and is not served as a
// jar): nothing is cached, so signature(Key) needs no key.
package com.bumptech.glide.request;

import com.bumptech.glide.load.Key;

public class RequestOptions {
    public RequestOptions() {
    }

    public RequestOptions signature(Key key) {
        return this;
    }
}
