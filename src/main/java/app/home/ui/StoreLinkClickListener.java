/*
 * Opens one of two promoted Google Play pages from a dialog and uses the saved int flags
 * "firstapp" and "secondapp" to decide which one. Both tap paths check and write these shared
 * flags, so the order of taps changes which page opens next. After a page is opened, the dialog is
 * dismissed.
 */
package app.home.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.PrefsHelper;

public class StoreLinkClickListener implements View.OnClickListener {


    public final Dialog dialog;
    public final FinishFragment fragment;
    public final int index;

    public StoreLinkClickListener(FinishFragment fragment, int index, Dialog dialog) {
        this.fragment = fragment;
        this.index = index;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {

        // Open one of two promoted store pages; saved flags decide which one
        // Any index other than 0 or 1 returns early and leaves the dialog open.
        if (index != 0) {
            if (index == 1) {
                // When index is 1, the second page opens until "secondapp" holds 2000; after that,
                // the first page opens and "firstapp" is set.
                if (PrefsHelper.getInt(fragment.getContext(), "secondapp", 0) != 2000) {
                    PrefsHelper.putInt(fragment.getContext(), "secondapp", 2000);
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.playit.videoplayernew")));
                } else {
                    PrefsHelper.putInt(fragment.getContext(), "firstapp", 1000);
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.videodownloaderforinstagram.downloaderforinstagram")));
                }
            } else {
                return;
            }
        } else if (PrefsHelper.getInt(fragment.getContext(), "firstapp", 0) == 1000) {
            PrefsHelper.putInt(fragment.getContext(), "secondapp", 2000);
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.playit.videoplayernew")));
        } else {
            PrefsHelper.putInt(fragment.getContext(), "firstapp", 1000);
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.videodownloaderforinstagram.downloaderforinstagram")));
        }
        // This is reached only after a store page was started for index 0 or 1.
        dialog.dismiss();
    }
}
