/*
 * Click handler that closes both a dialog and the activity hosting the given fragment.
 */
package app.home.ui;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

public class FinishActivityClickListener implements View.OnClickListener {
    public final HomeFragment host;
    public final Dialog dialog;

    public FinishActivityClickListener(HomeFragment homeFragment, Dialog dialog) {
        this.host = homeFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // getActivity() is null once the fragment is detached, so this throws NullPointerException
        // and the dialog is then not dismissed.
        Objects.requireNonNull(host.getActivity()).finish();
        dialog.dismiss();
    }
}
