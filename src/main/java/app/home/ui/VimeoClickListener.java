package app.home.ui;

import android.view.View;

public class VimeoClickListener implements View.OnClickListener {

    public final WebVideoFragment.BrowserLinkHolder holder;

    public final String url;

    public VimeoClickListener(WebVideoFragment.BrowserLinkHolder holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // A null url makes the click do nothing. Saved files get the "vimeo_" prefix.
        if (url != null) {
            WebVideoFragment.startBackgroundDownload(holder.fragment.getActivity(), url, "vimeo_");
        }
    }

}
