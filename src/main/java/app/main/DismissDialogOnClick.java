/*
 * Click listener whose only effect is to close the dialog it was built with, whatever view is
 * clicked.
 */
package app.main;

import android.app.Dialog;
import android.view.View;

import com.evmevex.alldownloader2020.activity.MainActivity;

public class DismissDialogOnClick implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public DismissDialogOnClick(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
