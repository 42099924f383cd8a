// Stand-in for androidx.core.content.ContextCompat under its compiled name c.g.e.a (AndroidX is not
// served as a jar).
package c.g.e;

import android.content.Context;
import android.os.Process;

public class a {
    /** checkSelfPermission */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
