// Stand-in for androidx.core.app.ShareCompat (AndroidX is not served as a jar): its IntentBuilder
// builds an ACTION_SEND intent.
package androidx.core.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public class ShareCompat {
    public static class IntentBuilder {
        public Intent mIntent;
        public ArrayList<Uri> mStreams;

        public IntentBuilder(Activity activity) {
            mIntent = new Intent(Intent.ACTION_SEND);
            mIntent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
        }

        /** Several streams go as SEND_MULTIPLE, one as SEND. */
        public Intent getIntent() {
            if (mStreams != null && mStreams.size() > 1) {
                mIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                mIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, mStreams);
            } else if (mStreams != null && mStreams.size() == 1) {
                mIntent.setAction(Intent.ACTION_SEND);
                mIntent.putExtra(Intent.EXTRA_STREAM, mStreams.get(0));
            }
            return mIntent;
        }
    }
}
