/*
 * Click handler that dismisses the dialog passed in, so a cancel button can close it without any
 * other effect.
 */
package app.home.ui;

import android.app.Dialog;
import android.view.View;

public class CancelDialogListener implements View.OnClickListener {

    public final Dialog dialog;


    public CancelDialogListener(FinishFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismiss closes the dialog from its button without changing any saved state.
        dialog.dismiss();
    }
}
