/*
 * Builds the home screen: a search field, a four-column grid of site shortcuts, a native ad slot
 * and a privacy text with clickable links. Each time the view is created it also starts a
 * background GET whose JSON reply may open a full-screen promotion dialog. Typed text reaches
 * openSearchOrUrl from SearchKeyListener or the search icon. That method stores the resolved
 * address under the "webURL" preference and restarts MainActivity with the "homeItemClick" extra
 * set to "url". UpdateCheckTask writes the parsed reply into this fragment's public fields on its
 * worker thread, and onPostExecute reads them back on the main thread, so those fields are the
 * only channel between the two halves.
 */
package app.home.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.evmevex.alldownloader2020.R;
import com.evmevex.alldownloader2020.activity.MainActivity;

import app.adapter.TabAdapter;
import app.main.AppContext;
import app.main.BottomSpaceDecoration;
import app.main.NativeAdBinder;
import app.main.StreamReader;
import app.util.Flags;
import app.util.PrefsHelper;
import app.util.Sites;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements TabAdapter.TabListener {

    /**
     * Public so the static openSearchOrUrl and the listener classes can reach the views; both are
     * assigned in onCreateView and are null before it runs.
     */
    public EditText searchInput;
    public ImageView searchIcon;
    public String versionName;
    public String packageName;
    /**
     * Base address of the promotion check; onCreateView appends "package=" and "&version="
     * parameters directly after it, so it already ends with the query separator.
     */
    public String checkUrl = "http://ads-check.example/every_app_ads/check.php?";

    /**
     * Starts at 0 and changes only when a reply parses and holds status_code; while it is 0,
     * onPostExecute shows no dialog.
     */
    public int statusCode;
    public JSONObject responseJson;
    /**
     * These promotion fields are filled only when status_code equals 1, and they keep their
     * earlier values (null on a first run) for any other reply.
     */
    public String appName;
    public String appDescription;
    public String appIconUrl;
    /**
     * Chooses the install button label: true gives "UPDATE NOW", false gives "INSTALL NOW".
     */
    public boolean updateAvailable;
    public String appPackageName;
    public String appRating;

    // Opens the typed text in the browser screen; text that is no web address becomes a Google search
    public static void openSearchOrUrl(HomeFragment homeFragment, String searchText) {
        // Hides the keyboard first, using the currently focused view's window token; the checks
        // skip this when nothing holds focus, since getCurrentFocus can return null.
        InputMethodManager inputMethodManager = (InputMethodManager) Objects.requireNonNull(homeFragment.getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && inputMethodManager.isActive() && homeFragment.getActivity().getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(homeFragment.getActivity().getCurrentFocus().getWindowToken(), 0);
        }
        // Making the field unfocusable stops it from reopening the keyboard; the field's click
        // listener in onCreateView turns focusability back on.
        homeFragment.searchInput.setFocusable(false);
        homeFragment.searchInput.setFocusableInTouchMode(false);
        // An empty or null argument means "read the field": both callers here pass "", so the
        // trimmed field text is what normally gets routed.
        if (TextUtils.isEmpty(searchText)) {
            searchText = homeFragment.searchInput.getText().toString().trim();
        }
        // Whitespace-only input trims to length 0 and nothing else happens, the keyboard having
        // already been hidden.
        if (searchText.length() > 0) {
            // Text that already has a scheme is stored unchanged; the site-name branches below
            // differ only in which substring matched, and each does the same store, restart and
            // finish.
            if (searchText.startsWith("http://") || searchText.startsWith("https://")) {
                if (searchText.contains("dailymotion")) {
                    PrefsHelper.putString(homeFragment.getActivity(), "webURL", searchText);
                    Intent intent = new Intent(homeFragment.getActivity(), MainActivity.class);
                    intent.putExtra("homeItemClick", "url");
                    homeFragment.startActivity(intent);
                    // finish acts on the MainActivity held in the static currentActivity field, so
                    // the old screen closes after the new one has been started.
                    MainActivity.currentActivity.finish();
                } else if (searchText.contains("vimeo")) {
                    PrefsHelper.putString(homeFragment.getActivity(), "webURL", searchText);
                    Intent intent = new Intent(homeFragment.getActivity(), MainActivity.class);
                    intent.putExtra("homeItemClick", "url");
                    homeFragment.startActivity(intent);
                    MainActivity.currentActivity.finish();
                } else if (searchText.contains("facebook")) {
                    PrefsHelper.putString(homeFragment.getActivity(), "webURL", searchText);
                    Intent intent = new Intent(homeFragment.getActivity(), MainActivity.class);
                    intent.putExtra("homeItemClick", "url");
                    homeFragment.startActivity(intent);
                    MainActivity.currentActivity.finish();
                } else if (searchText.contains("instagram")) {
                    PrefsHelper.putString(homeFragment.getActivity(), "webURL", searchText);
                    Intent intent = new Intent(homeFragment.getActivity(), MainActivity.class);
                    intent.putExtra("homeItemClick", "url");
                    homeFragment.startActivity(intent);
                    MainActivity.currentActivity.finish();
                } else {
                    // Twitter and any other address open as they are
                    PrefsHelper.putString(homeFragment.getActivity(), "webURL", searchText);
                    Intent intent = new Intent(homeFragment.getActivity(), MainActivity.class);
                    intent.putExtra("homeItemClick", "url");
                    homeFragment.startActivity(intent);
                    MainActivity.currentActivity.finish();
                }
            } else if (Patterns.WEB_URL.matcher(searchText).matches()) {
                PrefsHelper.putString(homeFragment.getActivity(), "webURL", "http://" + searchText);
                Intent intent = new Intent(homeFragment.getActivity(), MainActivity.class);
                intent.putExtra("homeItemClick", "url");
                homeFragment.startActivity(intent);
                MainActivity.currentActivity.finish();
                // The field then shows the same prefixed address that was stored.
                homeFragment.searchInput.setText("http://" + searchText);
            } else {
                // Anything else becomes a Google search; Uri.encode escapes the query, so "cat
                // videos" is stored as the search address ending in q=cat%20videos.
                PrefsHelper.putString(homeFragment.getActivity(), "webURL", "https://www.google.com/search?q=" + Uri.encode(searchText));
                Intent intent = new Intent(homeFragment.getActivity(), MainActivity.class);
                intent.putExtra("homeItemClick", "url");
                homeFragment.startActivity(intent);
                MainActivity.currentActivity.finish();
                // Unlike the stored address, the field shows the raw query after the prefix, with
                // spaces unencoded.
                homeFragment.searchInput.setText("https://www.google.com/search?q=" + searchText);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // searchIcon and searchInput must be assigned here, before any listener or openSearchOrUrl
        // can run against them.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        searchIcon = view.findViewById(R.id.imgIcForwardBrowser);
        searchInput = view.findViewById(R.id.etSearchBrowser);
        FrameLayout ad_container = view.findViewById(R.id.ads_container);
        TextView privacy = view.findViewById(R.id.privacy);
        // LinkMovementMethod makes the links inside the privacy text respond to taps.
        privacy.setMovementMethod(LinkMovementMethod.getInstance());
        // Four tiles per row; TabAdapter gets Sites' parallel icon and name arrays and this
        // fragment as its listener.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(40));
        recyclerView.setAdapter(new TabAdapter(getActivity(), Sites.siteIcons, Sites.siteNames, this));

        searchInput.setOnKeyListener(new SearchKeyListener(this));

        searchInput.setOnFocusChangeListener(new SearchFocusListener(this));

        // Call Dialog Ads api
        versionName = "1.168.115";
        // getContext is attached inside onCreateView, so the package name can be read here; with
        // versionName it forms the query as checkUrl + "package=" + name + "&version=" + version.
        packageName = getContext().getPackageName();
        // A new task starts every time the view is created, so coming back to this screen repeats
        // the check and can show the dialog again.
        new UpdateCheckTask().execute(checkUrl + "package=" + packageName + "&version=" + versionName);

        // load native ad
        loadNativeAd(ad_container);
        // showInterstitialAd sets the flag only after a successful show, so an ad that has not
        // finished loading is tried again on the next view creation.
        if (!Flags.interstitialShown) {
            showInterstitialAd();
        }
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw text is compared without trimming, so spaces pass this check but are
                // then trimmed away and ignored by openSearchOrUrl.
                if (!searchInput.getText().toString().equals("")) {
                    openSearchOrUrl(HomeFragment.this, "");
                }
            }
        });

        searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the focusability that openSearchOrUrl removed, so the user can type
                // again.
                searchInput.setFocusable(true);
                searchInput.setFocusableInTouchMode(true);
            }
        });

        return view;
    }

    /**
     * Uses the shared interstitial held by AppContext only once it has loaded; any exception from
     * the ad SDK is printed, not thrown out of onCreateView.
     */
    public final void showInterstitialAd() {
        try {
            InterstitialAd interstitialAd = AppContext.interstitialAd;
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
                Flags.interstitialShown = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one native ad with the unit id from resources; NativeAdBinder receives the loaded
     * ad and the frame to fill, and the cast throws ClassCastException if the host is not a
     * MainActivity.
     */
    public final void loadNativeAd(final FrameLayout frameLayout) {
        AdLoader.Builder builder = new AdLoader.Builder(Objects.requireNonNull(getActivity()), getResources().getString(R.string.admob_native));
        builder.forUnifiedNativeAd(new NativeAdBinder((MainActivity) getActivity(), frameLayout));
        // Default video options, wrapped into the native ad options passed to the builder.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);

        builder.withNativeAdOptions(adOptionsBuilder.build());
        // Every callback is empty, so load failures and clicks need no handling here.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdImpression() {
            }
        });
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fetches the promotion reply in doInBackground and shows the dialog in onPostExecute; results
     * travel through the outer fragment's fields, not through the String result, which is always
     * null.
     */
    public class UpdateCheckTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... urls) {
            StreamReader streamReader = new StreamReader();
            String stream = null;
            // Only the first URL argument is used.
            String requestUrl = urls[0];
            HttpURLConnection urlConnection = null;
            try {
                urlConnection = (HttpURLConnection) new URL(requestUrl).openConnection();
                urlConnection.setRequestMethod("GET");
                // Reading getInputStream sends the request; an error status of 400 or above
                // surfaces as an IOException and is logged like the other failures, leaving stream
                // null.
                InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                stream = streamReader.readStream(inputStream);
            } catch (MalformedURLException e) {
                Log.e("c", "MalformedURLException: " + e.getMessage());
            } catch (ProtocolException e) {
                Log.e("c", "ProtocolException: " + e.getMessage());
            } catch (IOException e) {
                Log.e("c", "IOException: " + e.getMessage());
            } catch (Exception e) {
                Log.e("c", "Exception: " + e.getMessage());
            }

            // Without a body nothing is parsed, so statusCode and the promotion fields keep their
            // earlier values.
            if (stream != null) {
                try {
                    responseJson = new JSONObject(stream);
                    // getInt throws JSONException when status_code is missing or not numeric; the
                    // catch then skips all the promotion fields.
                    statusCode = responseJson.getInt("status_code");
                    if (statusCode == 1) {
                        // Fields are assigned one at a time, so a key missing partway through
                        // leaves the earlier ones updated and the later ones as they were.
                        JSONObject data = responseJson.getJSONObject("data");
                        updateAvailable = data.getBoolean("is_update");
                        appName = data.getString("app_name");
                        appPackageName = data.getString("app_package_name");
                        appDescription = data.getString("app_desc");
                        appIconUrl = data.getString("app_icon");
                        appRating = data.getString("app_rating");
                    }

                } catch (JSONException e) {
                    System.out.println("====>>" + e);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // A fragment left before the check returned has no context to show the dialog in
            if (statusCode != 0 && getContext() != null) {

                // Full-screen dialog in the GdxTheme style on a black window background at alpha
                // 130 of 255, about 51% opacity, so the screen behind shows dimmed.
                final Dialog prompt = new Dialog(getContext(), R.style.GdxTheme);
                prompt.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ColorDrawable background = new ColorDrawable(Color.BLACK);
                background.setAlpha(130);
                prompt.getWindow().setBackgroundDrawable(background);
                prompt.setContentView(R.layout.staticsads_layout);

                ImageView icon = prompt.findViewById(R.id.logo);
                ImageView close = prompt.findViewById(R.id.close);
                TextView appNameView = prompt.findViewById(R.id.app_name);
                TextView appDescriptionView = prompt.findViewById(R.id.app_description);
                TextView appRatingView = prompt.findViewById(R.id.star);
                Button installButton = prompt.findViewById(R.id.btn_install);
                // Glide loads the icon from appIconUrl and keeps both the original and the resized
                // image in its disk cache.
                Glide.with(getContext()).load(appIconUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(icon);
                // Concatenating "" turns a null appName into the text "null" rather than passing
                // null to setText.
                appNameView.setText(appName + "");
                // A rating of "4.5" shows as "4.5 ⭐ |".
                appRatingView.setText(appRating+" ⭐ |");
                appDescriptionView.setText("\uD83D\uDD25" + appDescription);
                // The label is set before show, so the dialog opens with the label already chosen.
                installButton.setText(updateAvailable ? "UPDATE NOW" : "INSTALL NOW");
                close.setOnClickListener(new DismissClickListener(HomeFragment.this, prompt));
                installButton.setOnClickListener(new OpenStoreClickListener(HomeFragment.this, prompt));
                prompt.show();

            }
        }

    }

    /**
     * Asks for read and write external storage in one request under code 101; the answer arrives
     * in the host activity's onRequestPermissionsResult, matched by that code.
     */
    public final void requestStoragePermission() {
        ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()),
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
    }

}
