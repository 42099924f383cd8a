// Stand-in for com.bumptech.glide.signature.AndroidResourceSignature under its short compiled name
// (Glide 4 needs AndroidX and is not served as a jar): c(context) is obtain, a key made of the app's
// package name and version code.
package d.b.a.r;

import android.content.Context;
import android.content.pm.PackageManager;

import d.b.a.m.f_2;

public final class a implements f_2 {
    private final String key;

    private a(String key) {
        this.key = key;
    }

    public static f_2 c(Context context) {
        String packageName = context.getPackageName();
        long versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = 0;
        }
        return new a(packageName + ":" + versionCode);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof a && ((a) o).key.equals(key);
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
