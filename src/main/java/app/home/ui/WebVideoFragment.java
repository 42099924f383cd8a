/*
 * Hosts a WebView that opens a saved site address, watches the pages and resources it loads for
 * video urls, and turns a found video into a tap on the shared download button. onResume reads the
 * stored url, picks a WebView setup by its host and builds the Retrofit API. Page-finish and
 * resource-load callbacks then feed handlePageUrl and onResourceLoaded, which fetch player data
 * through Volley or the API and attach a listener that starts a download service. The WebView and
 * both buttons are static, so every instance and helper shares the set bound by the latest
 * onCreateView.
 */
package app.home.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.evmevex.alldownloader2020.R;
import com.evmevex.alldownloader2020.activity.MainActivity;
import com.evmevex.alldownloader2020.service.BackgroundNotificationService;

import app.api.VideoApi;
import app.api.VideoFormat;
import app.api.VideoResponse;
import app.main.AppContext;
import app.util.NetworkHelper;
import app.util.PrefsHelper;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WebVideoFragment extends Fragment {
    /**
     * Static, so listeners and static helpers reach it without a fragment reference; it points at
     * the view of the most recently created fragment.
     */
    public static WebView webView;
    /**
     * Shown one at a time with downloadFabNoFound: this one when a video is found, the other when
     * none is.
     */
    public static ImageView downloadFab;
    public static ImageView downloadFabNoFound;
    public ProgressBar progressBar;

    /**
     * Set in onResume; callVideoInfo calls through it, so it only works after the fragment has
     * resumed.
     */
    public VideoApi api;
    /**
     * Last url taken by the Dailymotion or Vimeo path; a callback for the same url, case ignored,
     * is skipped. Starting empty lets the first url through.
     */
    public String currentUrl = "";


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_tab, viewGroup, false);
        // Rebinds the static views to this layout, so the newest instance owns them.
        webView = view.findViewById(R.id.webView);
        this.progressBar = view.findViewById(R.id.progress);
        downloadFab = view.findViewById(R.id.download_fab);
        downloadFabNoFound = view.findViewById(R.id.download_fab_no_found);
        // Shows the loaded interstitial ad about one time in three.
        if (new Random().nextInt(3) == 1) {
            try {
                if (AppContext.getInstance() == null) {
                    // throw null raises a NullPointerException, which the catch below prints, so
                    // no ad is shown when the app instance is absent.
                    throw null;
                }
                // Only an ad that is already loaded is shown; nothing here loads one.
                InterstitialAd ad = AppContext.interstitialAd;
                if (ad != null && ad.isLoaded()) {
                    ad.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return view;
    }

    @Override
    public void onPause() {
        webView.onPause();
        // Sets the base class's mCalled flag in place of calling super, so the Fragment's check
        // that the lifecycle callback reached it passes.
        this.mCalled = true;
    }


    @Override
    public void onResume() {
        this.progressBar.setVisibility(View.GONE);
        // The url is re-read and loaded on every resume, so the page reloads each time the
        // fragment returns; an empty or missing value loads nothing.
        String webUrl = PrefsHelper.getString(getActivity(), "webURL", "");
        if (webUrl != null && (!webUrl.equals(""))) {
            // Hosts are matched by substring, so any url containing facebook, even in its query,
            // takes this branch.
            if (webUrl.contains("facebook")) {
                configWebView();
                webView.loadUrl(webUrl);
                // Facebook pages use the helper listener classes rather than the inline clients of
                // loadWebView.
                webView.setWebChromeClient(new ProgressChromeClient(this));
                webView.setWebViewClient(new VideoDetectWebClient(this));
                webView.setOnKeyListener(new BackKeyListener(this));
            } else if (webUrl.contains("twitter")) {
                // The flag defaults to true and is cleared before the dialog shows, so the hint
                // dialog appears only on the first Twitter visit.
                if (PrefsHelper.getBoolean(getActivity(), "isTwitter", true)) {
                    PrefsHelper.putBoolean(getActivity(), "isTwitter", false);
                    Dialog dialog = new Dialog(getActivity(), R.style.CustomDialog);
                    View dialogView = (mLayoutInflater == null ? performGetLayoutInflater(null) : mLayoutInflater).inflate(R.layout.twitter_dialog, null);
                    dialogView.setBackgroundDrawable(new BitmapDrawable());
                    dialog.setContentView(dialogView);
                    dialogView.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                Activity activity = getActivity();
                WebSettings settings = webView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setLoadWithOverviewMode(true);
                settings.setDomStorageEnabled(true);
                settings.setDatabaseEnabled(true);
                settings.setUseWideViewPort(true);
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                // Exposes the activity to page JavaScript under the name android; from API 17 only
                // its @JavascriptInterface methods can be called.
                webView.addJavascriptInterface(activity, "android");
                settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                settings.setAllowFileAccess(true);
                webView.setWebViewClient(new StatusPageWebClient(this, webUrl, activity));
                webView.setOnKeyListener(new FragmentBackKeyListener(this));
                // File urls may not read other files or other origins, even though file access
                // itself is on.
                settings.setAllowFileAccessFromFileURLs(false);
                settings.setAllowUniversalAccessFromFileURLs(false);
                webView.loadUrl(webUrl);
                CookieManager cookieManager = CookieManager.getInstance();
                CookieManager.setAcceptFileSchemeCookies(true);
                // setAcceptThirdPartyCookies exists only from Lollipop, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    CookieManager.setAcceptFileSchemeCookies(true);
                    cookieManager.setAcceptThirdPartyCookies(webView, true);
                }
            } else {
                // Every other host goes through the generic setup, whose callbacks do the
                // Dailymotion, Vimeo and Instagram detection.
                configWebView();
                loadWebView(webUrl);
            }
        }
        // Lazily builds the shared Retrofit client, then creates the API proxy from it.
        if (NetworkHelper.retrofit == null) {
            // Responses are handed to the main thread, as Retrofit does on Android.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            NetworkHelper.retrofit = new Retrofit.Builder().baseUrl("https://video-api.example")
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .callbackExecutor(mainHandler::post).build();
        }
        // A new proxy on each resume, all built from the one static Retrofit client.
        this.api = NetworkHelper.retrofit.create(VideoApi.class);
        this.mCalled = true;
    }

    /**
     * Fetches the player config JSON with a new Volley queue and reads request.files.progressive;
     * a missing key throws JSONException, which is printed and leaves the buttons as they were.
     */
    @JavascriptInterface
    @SuppressLint({"JavascriptInterface"})
    private void callVimeoAPI(String playerUrl) {
        Volley.newRequestQueue(getActivity()).add(new JsonObjectRequest(Request.Method.GET, playerUrl + "/config", (JSONObject) null, new VimeoConfigListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray progressive = response.getJSONObject("request").getJSONObject("files").getJSONArray("progressive");
                    String videoUrl = "";
                    // Each pass overwrites videoUrl, so the last entry wins; with an empty array
                    // the url stays empty and the button is not shown, though the listener below
                    // is still set.
                    for (int i = 0; i < progressive.length(); i++) {
                        videoUrl = progressive.getJSONObject(i).getString("url");
                    }
                    if (!videoUrl.isEmpty()) {
                        WebVideoFragment.showDownloadFab();
                    }
                    // Here this is the VimeoConfigListener, which carries the fragment in its
                    // field.
                    WebVideoFragment.downloadFab.setOnClickListener(new VimeoClickListener(this, videoUrl));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(WebVideoFragment.this.getActivity(), "Something wen't wrong", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @JavascriptInterface
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void configWebView() {
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 5.4; sdk Build/KRT16L) AppleWebKit/537.36 (KHTML, like Gecko) Version/5.0 Chrome/30.0.0.0 Mobile Safari/537.36");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAppCachePath(getActivity().getCacheDir().getAbsolutePath());
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Takes focus so the key listener set later receives the back key.
        webView.requestFocus(View.FOCUS_DOWN);
    }

    @JavascriptInterface
    @SuppressLint({"JavascriptInterface"})
    private void loadWebView(String url) {
        webView.loadUrl(url);
        CookieManager cookieManager = CookieManager.getInstance();
        CookieManager.setAcceptFileSchemeCookies(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.setAcceptFileSchemeCookies(true);
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                WebVideoFragment.this.progressBar.setVisibility(View.VISIBLE);
                if (newProgress == 100) {
                    WebVideoFragment.this.progressBar.setVisibility(View.GONE);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                WebVideoFragment.this.progressBar.setVisibility(View.GONE);
                WebVideoFragment.this.handlePageUrl(url);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                WebVideoFragment.this.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                WebVideoFragment.onResourceLoaded(WebVideoFragment.this, url);
                super.onLoadResource(view, url);
            }
        });
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
                if (WebVideoFragment.webView.canGoBack()) {
                    WebVideoFragment.webView.goBack();
                    return true;
                }
                // With no history left, the back press goes to the static current activity.
                MainActivity.currentActivity.onBackPressed();
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Stores the WebView's back/forward list in the bundle for onActivityCreated to restore.
        webView.saveState(bundle);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        this.mCalled = true;
        // Runs before onResume, which then loads the stored url again over the restored history.
        webView.restoreState(bundle);
    }

    /**
     * Null urls fall through every branch, and the twitter.com branch only logs.
     */
    public final void handlePageUrl(String url) {
        if (url != null && url.contains("dailymotion")) {
            loadDailymotionUrl(url);
        } else if (url != null && url.contains("vimeo")) {
            // A repeat of the last url is ignored, so re-finishing the same page does not refetch.
            if (!this.currentUrl.equalsIgnoreCase(url)) {
                if (webView != null) {
                    this.currentUrl = url;
                    // The video id is what follows "vimeo.com/", with or without "www."
                    String videoId = url.contains("vimeo.com/") ? url.substring(url.indexOf("vimeo.com/") + 10) : "";
                    if (!videoId.isEmpty() && !url.equalsIgnoreCase("https://vimeo.com/watch")) {
                        callVimeoAPI("https://player.vimeo.com/video/" + videoId);
                    } else {
                        // A page with no id, or the watch page, shows the not-found button
                        // instead.
                        downloadFab.setVisibility(View.GONE);
                        downloadFabNoFound.setVisibility(View.VISIBLE);
                    }
                } else {
                    // currentUrl is not updated on this path, so the same url is tried again on
                    // its next callback.
                    Toast.makeText(getActivity(), "Check Connectivity", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (url != null && url.contains("twitter.com")) {
            Log.d("", "");
        }
    }

    public final void loadDailymotionUrl(String url) {
        try {
            if (this.currentUrl == null || !this.currentUrl.equalsIgnoreCase(url)) {
                // Updated before the filter below, so a non-matching dailymotion url still becomes
                // the last url.
                this.currentUrl = url;
                if (url.contains("player") && url.contains("metadata") && url.contains("www.dailymotion.com")) {
                    this.progressBar.setVisibility(View.VISIBLE);
                    Volley.newRequestQueue(getActivity()).add(new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // get throws JSONException when url is absent; toString also
                                // covers non-string values.
                                fetchDailymotionInfo(WebVideoFragment.this, response.get("url").toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Toast.makeText(WebVideoFragment.this.getActivity(), "" + error, Toast.LENGTH_SHORT).show();
                        }
                    }));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry used from the Volley callback; it forwards to callVideoInfo.
     */
    public static void fetchDailymotionInfo(WebVideoFragment webVideoFragment, String pageUrl) {
        webVideoFragment.callVideoInfo(pageUrl);
    }

    @JavascriptInterface
    @SuppressLint({"JavascriptInterface"})
    private void callVideoInfo(String pageUrl) {
        // The callback runs on the main thread through the executor set in onResume, so it may
        // touch views directly.
        this.api.fetchInfo(pageUrl).enqueue(new Callback<VideoResponse>() {
            @Override
            public void onResponse(Call<VideoResponse> call, retrofit2.Response<VideoResponse> response) {
                WebVideoFragment.this.progressBar.setVisibility(View.GONE);
                VideoResponse videoResponse = response.body();
                if (videoResponse != null) {
                    // Picks the first 480p HLS stream, if any.
                    VideoFormat stream = null;
                    // Ids are matched by substring; if none matches, the button keeps its previous
                    // state and listener.
                    for (VideoFormat format : videoResponse.info.formats) {
                        if (format.formatId.contains("hls-480-0")) {
                            stream = format;
                            break;
                        }
                    }
                    if (stream != null) {
                        WebVideoFragment.this.attachDownloadClick(stream);
                    }
                } else {
                    // Retrofit leaves the body null for error statuses, so those responses land
                    // here.
                    Toast.makeText(WebVideoFragment.this.getActivity(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<VideoResponse> call, Throwable throwable) {
                // Network or conversion failures only hide the progress bar, with no message.
                WebVideoFragment.this.progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Acts on whichever buttons the latest onCreateView bound.
     */
    public static void showDownloadFab() {
        downloadFab.setVisibility(View.VISIBLE);
        downloadFabNoFound.setVisibility(View.GONE);
    }

    /**
     * A null fragment throws a NullPointerException, and a null url would fail at contains.
     */
    public static void onResourceLoaded(WebVideoFragment webVideoFragment, String url) {
        if (webVideoFragment == null) {
            throw null;
        } else if (!url.contains("instagram") || !url.contains(".mp4")) {
            if (url.contains("dailymotion")) {
                webVideoFragment.loadDailymotionUrl(url);
            } else if (url.contains("twitter.com")) {
                Log.d("", "");
            }
        } else {
            showDownloadFab();
            downloadFab.setOnClickListener(new InstagramDownloadClickListener(webVideoFragment, url));
        }
    }

    /**
     * Replaces any earlier listener, so the last format found is the one downloaded.
     */
    public final void attachDownloadClick(final VideoFormat stream) {
        showDownloadFab();
        downloadFab.setOnClickListener(new DownloadClickListener(this, stream));
    }

    /**
     * Only urls containing .mp4 start the service, using startService on every version; other urls
     * are ignored without a message.
     */
    public static void startBackgroundDownload(Context context, String videoUrl, String namePrefix) {
        if (videoUrl.contains(".mp4")) {
            Intent intent = new Intent(context, BackgroundNotificationService.class);
            Toast.makeText(context, "Download Started Please Check Your Notification", Toast.LENGTH_SHORT).show();
            intent.putExtra("videoUrl", videoUrl);
            intent.putExtra("name", namePrefix);
            context.startService(intent);
        }
    }

    /**
     * The Vimeo config listener, which keeps the fragment that asked for the config.
     */
    public abstract class VimeoConfigListener implements Response.Listener<JSONObject> {
        /**
         * Captures the outer fragment when the listener is created, so the listener handed to
         * VimeoClickListener as this carries the fragment with it.
         */
        public WebVideoFragment fragment = WebVideoFragment.this;
    }
}
