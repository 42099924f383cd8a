// Stand-in for androidx.core.app.ActivityCompat under its compiled name c.g.d.a (AndroidX is not
// served as a jar).
package c.g.d;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class a extends ActivityCompat {
    /** requestPermissions */
    public static void j(Activity activity, String[] permissions, int requestCode) {
        requestPermissions(activity, permissions, requestCode);
    }
}
