// Stand-in for com.bumptech.glide.signature.AndroidResourceSignature (Glide 4 needs AndroidX and is not
// served as a jar): obtain(context) is a key made of the app's package name and version code.
package com.bumptech.glide.signature;

import android.content.Context;
import android.content.pm.PackageManager;

import com.bumptech.glide.load.Key;

public final class AndroidResourceSignature implements Key {
    private final String key;

    private AndroidResourceSignature(String key) {
        this.key = key;
    }

    public static Key obtain(Context context) {
        String packageName = context.getPackageName();
        long versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = 0;
        }
        // The key leaves out the night-mode setting that Glide's AndroidResourceSignature also
        // holds.
        return new AndroidResourceSignature(packageName + ":" + versionCode);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AndroidResourceSignature && ((AndroidResourceSignature) o).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
