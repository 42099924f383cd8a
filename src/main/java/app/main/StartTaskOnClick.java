/*
 * Confirm-button listener that starts a new DeleteFilesTask on the activity, then closes the
 * dialog.
 */
package app.main;

import android.app.Dialog;
import android.view.View;

import com.evmevex.alldownloader2020.activity.MainActivity;

public class StartTaskOnClick implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public StartTaskOnClick(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // DeleteFilesTask is an inner class, so it is created through the activity instance; the
        // empty array passes no parameters.
        this.activity.new DeleteFilesTask().execute(new Void[0]);
        this.dialog.dismiss();
    }
}
