/*
 * Click handler that opens the store details page for the package named by the host fragment, then
 * dismisses the dialog.
 */
package app.home.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class OpenStoreClickListener implements View.OnClickListener {
    public final HomeFragment host;
    public final Dialog dialog;

    public OpenStoreClickListener(HomeFragment homeFragment, Dialog dialog) {
        this.host = homeFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // appPackageName is read at click time, not when the listener is built.
        host.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + host.appPackageName)));
        dialog.dismiss();
    }
}
