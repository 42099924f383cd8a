/*
 * Click listener that saves one fixed URL by handing it to
 * WebVideoFragment.startBackgroundDownload. The fragment's activity is looked up at click time,
 * not when the listener is built.
 */
package app.home.ui;

import android.view.View;

public class InstagramDownloadClickListener implements View.OnClickListener {
    public final WebVideoFragment fragment;
    public final String url;

    public InstagramDownloadClickListener(WebVideoFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // Saved files get the "instagram_" prefix.
        WebVideoFragment.startBackgroundDownload(fragment.getActivity(), url, "instagram_");
    }
}
