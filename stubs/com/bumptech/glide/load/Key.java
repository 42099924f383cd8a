// Stand-in for com.bumptech.glide.load.Key (Glide 4 needs AndroidX and is not served as a jar): a key
// that tells cached images apart.
package com.bumptech.glide.load;

/**
 * Declares none of Glide's Key methods, such as updateDiskCacheKey.
 */
public interface Key {
}
