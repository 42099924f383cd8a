package app.home.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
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

import com.evmevex.alldownloader2020.activity.MainActivity;
import com.evmevex.alldownloader2020.service.BackgroundNotificationService;

import app.api.VideoApi;
import app.api.VideoFormat;
import app.api.VideoResponse;
import app.main.AppContext;
import app.util.PrefsHelper;

import g.k0;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebVideoFragment extends c.k.a.d_2 {
    public static WebView webView;
    public static ImageView downloadFab;
    public static ImageView downloadFabNoFound;
    public ProgressBar progressBar;

    public VideoApi api;
    public String currentUrl = "";


    @Override
    public View H(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(com.evmevex.alldownloader2020.R.layout.fragment_tab, viewGroup, false);
        webView = inflate.findViewById(com.evmevex.alldownloader2020.R.id.webView);
        this.progressBar = inflate.findViewById(com.evmevex.alldownloader2020.R.id.progress);
        downloadFab = (ImageView) inflate.findViewById(com.evmevex.alldownloader2020.R.id.download_fab);
        downloadFabNoFound = (ImageView) inflate.findViewById(com.evmevex.alldownloader2020.R.id.download_fab_no_found);
        // Shows the loaded interstitial ad about one time in three.
        Random random = new Random();
        if (random.nextInt(3) == 1) {
            try {
                if (AppContext.getInstance() == null) {
                    throw null;
                }
                d.c.b.a.a.i ad = AppContext.interstitialAd;
                if (ad != null && ad.a()) {
                    ad.f();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return inflate;
    }

    @Override
    public void O() {
        webView.onPause();
        this.H = true;
    }


    @Override
    public void R() {
        this.progressBar.setVisibility(View.GONE);
        String webUrl = PrefsHelper.getString2(d(), "webURL", "");
        if (webUrl != null && (!webUrl.equals(""))) {
            if (webUrl.contains("facebook")) {
                configWebView();
                webView.loadUrl(webUrl);
                webView.setWebChromeClient(new ProgressChromeClient(this));
                webView.setWebViewClient(new VideoDetectWebClient(this));
                webView.setOnKeyListener(new BackKeyListener(this));
            } else if (webUrl.contains("twitter")) {
                if (PrefsHelper.getBoolean2(d(), "isTwitter", true)) {
                    PrefsHelper.putBoolean(d(), "isTwitter", false);
                    c.k.a.e_2 activity = d();
                    Dialog dialog = new Dialog(activity, com.evmevex.alldownloader2020.R.style.CustomDialog);
                    View inflate = (R == null ? Z(null) : R).inflate(com.evmevex.alldownloader2020.R.layout.twitter_dialog, null);
                    inflate.setBackgroundDrawable(new BitmapDrawable());
                    dialog.setContentView(inflate);
                    inflate.findViewById(com.evmevex.alldownloader2020.R.id.ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                c.k.a.e_2 activity = d();
                WebSettings settings = webView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setLoadWithOverviewMode(true);
                settings.setDomStorageEnabled(true);
                settings.setDatabaseEnabled(true);
                settings.setUseWideViewPort(true);
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webView.addJavascriptInterface(activity, "android");
                settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                settings.setAllowFileAccess(true);
                webView.setWebViewClient(new StatusPageWebClient(this, webUrl, activity));
                webView.setOnKeyListener(new FragmentBackKeyListener(this));
                settings.setAllowFileAccessFromFileURLs(false);
                settings.setAllowUniversalAccessFromFileURLs(false);
                webView.loadUrl(webUrl);
                CookieManager instance = CookieManager.getInstance();
                CookieManager.setAcceptFileSchemeCookies(true);
                if (Build.VERSION.SDK_INT >= 21) {
                    CookieManager.setAcceptFileSchemeCookies(true);
                    instance.setAcceptThirdPartyCookies(webView, true);
                }
            } else {
                configWebView();
                loadWebView(webUrl);
            }
        }
        // Lazily builds the shared Retrofit client, then creates the API proxy from it.
        g.g0 retrofit = c.s.w.k;
        if (retrofit == null) {
            g.b0 builderPlatform = g.b0.a;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            k0.b("https://video-api.example", "baseUrl == null");
            e.t.a urlBuilder = new e.t.a();
            urlBuilder.d(null, "https://video-api.example");
            e.t baseUrl = urlBuilder.a();
            k0.b(baseUrl, "baseUrl == null");
            List<String> pathSegments = baseUrl.f_3;
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            d.c.c.j gson = new d.c.c.j();
            g.l0.a.a gsonFactory = new g.l0.a.a(gson);
            k0.b(gsonFactory, "factory == null");
            converterFactories.add(gsonFactory);
            e.x client = new e.x();
            Executor callbackExecutor = builderPlatform.b();
            ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
            adapterFactories.addAll(builderPlatform.a(callbackExecutor));
            int converterCount = converterFactories.size() + 1;
            int capacity = builderPlatform.d() + converterCount;
            ArrayList allConverters = new ArrayList<>(capacity);
            allConverters.add(new g.a());
            allConverters.addAll(converterFactories);
            allConverters.addAll(builderPlatform.c());
            List converters = Collections.unmodifiableList(allConverters);
            List adapters = Collections.unmodifiableList(adapterFactories);
            c.s.w.k = new g.g0(client, baseUrl, converters, adapters, callbackExecutor, false);
            retrofit = c.s.w.k;
        }
        g.g0 sharedRetrofit = retrofit;
        if (sharedRetrofit == null) {
            throw null;
        } else if (!VideoApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        } else if (VideoApi.class.getInterfaces().length <= 0) {
            if (sharedRetrofit.f) {
                g.b0 platform = g.b0.a;
                for (Method method : VideoApi.class.getDeclaredMethods()) {
                    if (!platform.f(method) && !Modifier.isStatic(method.getModifiers())) {
                        sharedRetrofit.b(method);
                    }
                }
            }
            this.api = (VideoApi) Proxy.newProxyInstance(VideoApi.class.getClassLoader(), new Class[]{VideoApi.class}, new g.f0(sharedRetrofit, VideoApi.class));
            this.H = true;
        } else {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
    }

    @JavascriptInterface
    @SuppressLint({"JavascriptInterface"})
    private void callVimeoAPI(String str) {
        c.s.w.Z(d()).a(new d.a.b.w.g_2(0, str + "/config", null, new d.a.b.q.b_2() {
            @Override
            public void a(Object obj) {
                try {
                    JSONArray progressive = ((JSONObject) obj).getJSONObject("request").getJSONObject("files").getJSONArray("progressive");
                    String videoUrl = "";
                    for (int i = 0; i < progressive.length(); i++) {
                        videoUrl = progressive.getJSONObject(i).getString("url");
                    }
                    if (videoUrl != null) {
                        WebVideoFragment.showDownloadFab();
                    }
                    WebVideoFragment.downloadFab.setOnClickListener(new VimeoDownloadClickListener(this, videoUrl));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new d.a.b.q.a() {
            @Override
            public void a(d.a.b.u error) {
                Toast.makeText(WebVideoFragment.this.d(), "Something wen't wrong", 0).show();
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
        webView.getSettings().setAppCachePath(((c.k.a.e_2) d()).getCacheDir().getAbsolutePath());
        webView.getSettings().setCacheMode(-1);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setLayerType(2, null);
        webView.requestFocus(130);
    }

    @JavascriptInterface
    @SuppressLint({"JavascriptInterface"})
    private void loadWebView(String str) {
        webView.loadUrl(str);
        CookieManager instance = CookieManager.getInstance();
        CookieManager.setAcceptFileSchemeCookies(true);
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.setAcceptFileSchemeCookies(true);
            instance.setAcceptThirdPartyCookies(webView, true);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int i) {
                WebVideoFragment.this.progressBar.setVisibility(View.VISIBLE);
                if (i == 100) {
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
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i != 4 || keyEvent.getAction() != 1) {
                    return true;
                }
                if (WebVideoFragment.webView.canGoBack()) {
                    WebVideoFragment.webView.goBack();
                    return true;
                }
                MainActivity.currentActivity.onBackPressed();
                return true;
            }
        });
    }

    @Override
    public void I() {
        super.I();
    }

    @Override
    public void S(Bundle bundle) {
        webView.saveState(bundle);
    }

    @Override
    public void y(Bundle bundle) {
        this.H = true;
        webView.restoreState(bundle);
    }

    public final void handlePageUrl(String str) {
        if (str != null && str.contains("dailymotion")) {
            loadDailymotionUrl(str);
        } else if (str != null && str.contains("vimeo")) {
            if (!this.currentUrl.equalsIgnoreCase(str)) {
                if (webView != null) {
                    this.currentUrl = str;
                    // 18 is the length of "https://vimeo.com/", leaving the video id
                    if (!webView.getUrl().substring(18).isEmpty() && !str.equalsIgnoreCase("https://vimeo.com/watch")) {
                        callVimeoAPI("https://player.vimeo.com/video/" + webView.getUrl().substring(18));
                    } else {
                        downloadFab.setVisibility(View.GONE);
                        downloadFabNoFound.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(d(), "Check Connectivity", 0).show();
                }
            }
        } else if (str != null && str.contains("twitter.com")) {
            Log.d("", "");
        }
    }

    public final void loadDailymotionUrl(String str) {
        try {
            if (this.currentUrl == null || !this.currentUrl.equalsIgnoreCase(str)) {
                this.currentUrl = str;
                if (str.contains("player") && str.contains("metadata") && str.contains("www.dailymotion.com")) {
                    this.progressBar.setVisibility(View.VISIBLE);
                    c.s.w.Z(d()).a(new d.a.b.w.g_2(0, str, null, new d.a.b.q.b_2() {
                        @Override
                        public void a(Object obj) {
                            try {
                                fetchDailymotionSize(WebVideoFragment.this, ((JSONObject) obj).get("url").toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new d.a.b.q.a() {
                        @Override
                        public void a(d.a.b.u error) {
                            Toast.makeText(WebVideoFragment.this.d(), "" + error, 0).show();
                        }
                    }));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void fetchDailymotionSize(WebVideoFragment webVideoFragment, String str) {
        webVideoFragment.callVideoSize(str);
    }

    @JavascriptInterface
    @SuppressLint({"JavascriptInterface"})
    private void callVideoSize(String str) {
        this.api.fetchInfo(str).z(new g.d_2<VideoResponse>() {
            @Override
            public void a(g.b_2<VideoResponse> call, g.e0<VideoResponse> response) {
                WebVideoFragment.this.progressBar.setVisibility(View.GONE);
                VideoResponse responseGeneric = response.b;
                if (responseGeneric != null) {
                    // Picks the first 480p HLS stream, if any.
                    VideoFormat stream = null;
                    for (VideoFormat format : responseGeneric.videoDetail.formats) {
                        if (format.formatId.contains("hls-480-0")) {
                            stream = format;
                            break;
                        }
                    }
                    WebVideoFragment.this.attachDownloadClick(stream);
                } else {
                    Toast.makeText(WebVideoFragment.this.d(), "Something Went Wrong", 0).show();
                }
            }

            @Override
            public void b(g.b_2<VideoResponse> call, Throwable throwable) {
                WebVideoFragment.this.progressBar.setVisibility(View.GONE);
            }
        });
    }

    public static void showDownloadFab() {
        downloadFab.setVisibility(View.VISIBLE);
        downloadFabNoFound.setVisibility(View.GONE);
    }

    public static void onResourceLoaded(WebVideoFragment webVideoFragment, String str) {
        if (webVideoFragment == null) {
            throw null;
        } else if (!str.contains("instagram") || !str.contains(".mp4")) {
            if (str.contains("dailymotion")) {
                webVideoFragment.loadDailymotionUrl(str);
            } else if (str.contains("twitter.com")) {
                Log.d("", "");
            }
        } else {
            showDownloadFab();
            downloadFab.setOnClickListener(new InstagramDownloadClickListener(webVideoFragment, str));
        }
    }

    public final void attachDownloadClick(final VideoFormat stream) {
        showDownloadFab();
        downloadFab.setOnClickListener(new DownloadClickListener(this, stream));
    }

    public static void startBackgroundDownload(Context context, String str, String str2) {
        if (str.contains(".mp4")) {
            Intent intent = new Intent(context, BackgroundNotificationService.class);
            Toast.makeText(context, "Download Started Please Check Your Notification", 0).show();
            intent.putExtra("videoUrl", str);
            intent.putExtra("name", str2);
            context.startService(intent);
        }
    }

}
