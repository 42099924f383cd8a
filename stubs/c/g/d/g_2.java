// Stand-in for androidx.core.app.ShareCompat.IntentBuilder under its compiled name c.g.d.g_2
// (AndroidX is not served as a jar): builds an ACTION_SEND intent.
package c.g.d;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public class g_2 {
    /** mIntent */
    public Intent b;
    /** mStreams */
    public ArrayList<Uri> f;

    public g_2(Activity activity) {
        b = new Intent(Intent.ACTION_SEND);
        b.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
    }

    /** getIntent: several streams go as SEND_MULTIPLE, one as SEND. */
    public Intent b() {
        if (f != null && f.size() > 1) {
            b.setAction(Intent.ACTION_SEND_MULTIPLE);
            b.putParcelableArrayListExtra(Intent.EXTRA_STREAM, f);
        } else if (f != null && f.size() == 1) {
            b.setAction(Intent.ACTION_SEND);
            b.putExtra(Intent.EXTRA_STREAM, f.get(0));
        }
        return b;
    }
}
