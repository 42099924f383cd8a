/*
 * Click handler that dismisses the dialog it was given at construction, leaving the host activity
 * and fragment open.
 */
package app.home.ui;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissClickListener(HomeFragment homeFragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
