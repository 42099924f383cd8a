// Stand-in for com.bumptech.glide.load.engine.DiskCacheStrategy (Glide 4 needs AndroidX and is not
// served as a jar): only ALL is used; the stand-in keeps no cache.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
