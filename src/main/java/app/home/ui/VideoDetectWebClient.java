/*
 * Drives the browsing web view: it shows a progress bar while pages load and watches each loaded
 * resource for a media file extension. On a match it shows the shared download button and binds it
 * to download that url. It also binds the no-video button to a hint toast. Error callbacks
 * carrying request objects are forwarded to the older overload that takes a code, a description
 * and a url.
 */
package app.home.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.evmevex.alldownloader2020.R;

public class VideoDetectWebClient extends WebViewClient {

    public final WebVideoFragment fragment;

    public VideoDetectWebClient(WebVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }


    @SuppressLint("RestrictedApi")
    @Override
    public void onLoadResource(WebView view, final String url) {
        // Detect a media resource by its file extension in the loaded url
        String extension = url.matches(".*\\.3gp.*") ? ".3gp" : url.matches(".*\\.mp4.*") ? ".mp4" : url.matches(".*\\.flac.*") ? ".flac" : url.matches(".*\\.wmv.*") ? ".wmv" : url.matches(".*\\.mpg.*") ? ".mpg" : url.matches(".*\\.flv.*") ? ".flv" : url.matches(".*\\.mkv.*") ? ".mkv" : url.matches(".*\\.swf.*") ? ".swf" : url.matches(".*\\.mov.*") ? ".mov" : url.matches(".*\\.mp3.*") ? ".mp3" : url.matches(".*\\.m4a.*") ? ".m4a" : url.matches(".*\\.wav.*") ? ".wav" : "novideo";
        // For example, "clip.mp4?x=1" yields ".mp4"; the chain checks in a fixed order, so a url
        // containing both ".3gp" and ".mp4" counts as ".3gp".
        if (!extension.contains("novideo")) {
            WebVideoFragment.showDownloadFab();
            // Each matching resource replaces the listener, so the last media url that loaded is
            // the one downloaded.
            WebVideoFragment.downloadFab.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Only the escapes for :, /, ?, = and & are decoded; "a%3Fb%3D1" becomes
                    // "a?b=1", and other escapes stay as they are.
                    String decodedUrl = url.replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&");
                    // The "facebook_" prefix is passed to the shared download helper whatever site
                    // the media came from.
                    WebVideoFragment.startBackgroundDownload(fragment.getActivity(), decodedUrl, "facebook_");
                }
            });
            WebVideoFragment.downloadFabNoFound.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The no-video button shows a hint asking the user to play the video first.
                    Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.first_play_video), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The bar is hidden when loading ends and shown again by onPageStarted below.
        fragment.progressBar.setVisibility(View.GONE);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        fragment.progressBar.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
        try {
            String description = error.getDescription().toString();
            final String url = request.getUrl().toString();
            int errorCode = error.getErrorCode();
            // Any exception from reading the request or error is printed and swallowed, so the web
            // view keeps running.
            onReceivedError(view, errorCode, description, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
