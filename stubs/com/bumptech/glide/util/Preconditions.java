// Stand-in for com.bumptech.glide.util.Preconditions (Glide 4 needs AndroidX and is not served as a
// jar): checkNotNull throws a NullPointerException with the message for a null reference.
package com.bumptech.glide.util;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
