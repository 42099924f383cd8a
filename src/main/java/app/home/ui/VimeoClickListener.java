/*
 * Starts a background download of a url that was resolved earlier, using the activity of the
 * fragment held by the config listener and the "vimeo_" prefix.
 */
package app.home.ui;

import android.view.View;

public class VimeoClickListener implements View.OnClickListener {

    public final WebVideoFragment.VimeoConfigListener configListener;

    public final String url;

    public VimeoClickListener(WebVideoFragment.VimeoConfigListener configListener, String url) {
        this.configListener = configListener;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // A null url makes the tap do nothing.
        if (url != null) {
            WebVideoFragment.startBackgroundDownload(configListener.fragment.getActivity(), url, "vimeo_");
        }
    }

}
