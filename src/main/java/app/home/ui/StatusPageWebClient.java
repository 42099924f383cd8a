/*
 * Watches the web view's resource loads and offers a download once the page's own url loads, if it
 * looks like a status link.
 */
package app.home.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class StatusPageWebClient extends WebViewClient {

    /**
     * This is the status page url fixed at construction, and each loaded resource url is compared
     * with it.
     */
    public final String url;

    public final Activity activity;

    public StatusPageWebClient(WebVideoFragment fragment, String url, Activity activity) {
        this.url = url;
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // Offer the download only on the status page itself
        if (this.url.equals(url)) {
            // For example, ".../status/123?s=20" passes both checks, while a profile url does not.
            if (this.url.contains("status/") && this.url.contains("?s=")) {
                WebVideoFragment.showDownloadFab();
                // Each matching load installs a new listener on the shared button and replaces the
                // earlier one.
                WebVideoFragment.downloadFab.setOnClickListener(new TwitterDownloadClickListener(this.activity, this.url));

            }
        }

        super.onLoadResource(view, url);
    }
}
