// Stand-in for com.google.android.gms.common.internal.Preconditions (Google Play services is not
// rebuilt here): the argument check the ad loaders run on their context.
package com.google.android.gms.common.internal;

public final class Preconditions {
    private Preconditions() {
    }

    /** Throws a NullPointerException with the message when reference is null, else returns it. */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
