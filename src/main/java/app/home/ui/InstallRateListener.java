/*
 * Opens the running app's own store listing when the rate button is clicked.
 */
package app.home.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The rate dialog's rate button: opens this app's store page.
 */
public class InstallRateListener implements View.OnClickListener {
    public final Fragment fragment;

    public InstallRateListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The package name is read from the hosting activity at click time, so the link always
        // matches the installed package; ACTION_VIEW lets the system choose which app opens it.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName())));
    }
}
