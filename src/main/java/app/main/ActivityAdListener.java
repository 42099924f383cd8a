package app.main;

import com.evmevex.alldownloader2020.activity.MainActivity;

/**
 * Ad listener of the delete dialog's native ad; no event needs handling.
 */
public class ActivityAdListener extends d.c.b.a.a.b_2 {
    public final MainActivity activity;

    public ActivityAdListener(MainActivity activity) {
        this.activity = activity;
    }
}
