/*
 * Click handler that dismisses the dialog passed in, so a button can close it without any other
 * side effect.
 */
package app.home.ui;

import android.app.Dialog;
import android.view.View;

public class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;


    public DismissDialogListener(FinishFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        // Only closes the dialog; nothing is saved or started here.
        dialog.dismiss();
    }

}
