/*
 * Extends the ads SDK's AdListener without overriding any callback, so every ad event gets the
 * base class's handling; it only keeps the activity.
 */
package app.main;

import com.evmevex.alldownloader2020.activity.MainActivity;
import com.google.android.gms.ads.AdListener;

/**
 * Ad listener of the delete dialog's native ad; no event needs handling.
 */
public class ActivityAdListener extends AdListener {
    public final MainActivity activity;

    public ActivityAdListener(MainActivity activity) {
        this.activity = activity;
    }
}
