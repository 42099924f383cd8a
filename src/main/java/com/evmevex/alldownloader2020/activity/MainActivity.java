/*
 * MainActivity hosts the app's screens. It swaps fragments into one content frame from the bottom
 * bar and the drawer, and it runs the edit strip (select all, share, delete) for the
 * finished-downloads list. refreshFileList reads the app's folder on external storage into
 * listItems and sets pageCount. loadNativeAd then asks for pageCount native ads, and once the
 * loader stops loading, insertNativeAds splices them into listItems and redraws FinishFragment's
 * adapter. State is shared through static fields here and in VideoListAdapter, FinishFragment and
 * WebVideoFragment. saveCurrentWebUrl writes a site root to preferences, and showInitialFragment
 * reads it back after the storage permission step in onCreate.
 */
package com.evmevex.alldownloader2020.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManagerImpl;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.evmevex.alldownloader2020.R;
import com.evmevex.alldownloader2020.service.ClipboardService;

import app.main.ActivityAdListener;
import app.main.DismissDialogOnClick;
import app.main.LastModifiedComparator;
import app.main.NavigationIconSetter;
import app.main.NativeAdBinder;
import app.main.ProgressRunner;
import app.main.StartTaskOnClick;
import app.adapter.VideoListAdapter;
import app.home.ui.FinishFragment;
import app.home.ui.HomeFragment;
import app.home.ui.RateClickListener;
import app.home.ui.WebVideoFragment;
import app.model.Item;
import app.util.PrefsHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdLoaderBuilderCreator;
import com.google.android.gms.internal.ads.AdRequestData;
import com.google.android.gms.internal.ads.AdRequestParcelFactory;
import com.google.android.gms.internal.ads.AdsLogger;
import com.google.android.gms.internal.ads.ClientApiBroker;
import com.google.android.gms.internal.ads.ClientHolder;
import com.google.android.gms.internal.ads.IAdLoaderBuilder;
import com.google.android.gms.internal.ads.MediationAdapterCreator;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.android.gms.internal.ads.UnifiedNativeAdLoadedListenerWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * The static fields let other classes reach the newest activity, its edit strip, its toolbar and
 * the page count without holding a reference, and each onCreate overwrites them with its own
 * views.
 */
@SuppressLint("StaticFieldLeak")
public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener, View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set in onCreate and used as the context for the toast in onRequestPermissionsResult.
     */
    public static Activity currentActivity;
    public static LinearLayout modifyListTool;
    public static Toolbar toolbar;
    /**
     * Number of five-file pages from the last refreshFileList, rounded up, and also the number of
     * ads loadNativeAd requests; for example 12 files give 3.
     */
    public static int pageCount;
    public AdLoader adLoader;
    /**
     * Filled one ad at a time by the loaded callback in loadNativeAd and emptied at the start of
     * each loadNativeAd call, so one batch is never inserted twice.
     */
    public List<UnifiedNativeAd> nativeAds = new ArrayList<>();
    public DrawerLayout drawerLayout;
    public ImageView  selectAllButton, shareButton, deleteButton;
    public BottomNavigationView bottomNav;
    /**
     * Last listing of the download folder, newest first; null when the folder could not be listed.
     */
    public File[] files;
    public int progress = 0;
    /**
     * Recomputed on every select-all tap from the adapter's selection, so its old value never
     * decides the next tap.
     */
    public boolean allSelected;
    public ActionBarDrawerToggle drawerToggle;
    public NavigationView navigationView;
    public Handler handler = new Handler();
    /**
     * Registered for the "progress_update" action in onCreate and unregistered in onDestroy, so it
     * only hears updates while this activity exists.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("progress_update")) {
                // A missing extra reads as false, so plain progress updates pass silently and only
                // the final one shows a toast.
                boolean downloadComplete = intent.getBooleanExtra("downloadComplete", false);
                if (downloadComplete) {
                    Toast.makeText(getApplicationContext(), "Downloading Completed", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
    /**
     * Extra from the launching intent, null when absent; the value "url" makes showInitialFragment
     * open the web fragment.
     */
    public String homeItemClick;
    /**
     * Mixed list of Item entries and UnifiedNativeAd entries, also handed to
     * VideoListAdapter.items, so any loop over it has to check the type before casting.
     */
    public List<Object> listItems=new ArrayList<>();

    // Puts one native ad every six positions of the list
    public static void insertNativeAds(MainActivity mainActivity) {
        // With no ads loaded the list keeps only files and the adapter is not notified.
        if (mainActivity.nativeAds.size() <= 0) {
            return;
        }

        int offset = 0;
        for (UnifiedNativeAd ad : mainActivity.nativeAds) {
            // Offsets 0, 6, 12 put one ad before each run of five files; as long as no more than
            // pageCount ads arrive, the offset stays within the list, for example 11 files take
            // ads at 0, 6 and 12 while the list holds 11, 12 and 13 entries.
            mainActivity.listItems.add(offset, ad);
            offset += 6;
        }

        // notifyChanged marks the whole data set as changed, so the list rebinds every row, ads
        // included.
        FinishFragment.adapter.mObservable.notifyChanged();
    }

    @Override
    public void onBackPressed() {

        // While rows are selected, back only leaves selection mode, hides the edit strip and
        // redraws the list; the screen stays as it is.
        if (VideoListAdapter.selectionMode) {
            VideoListAdapter.selectionMode = false;
            modifyListTool.setVisibility(View.GONE);
            VideoListAdapter.clearSelection();
            FinishFragment.adapter.mObservable.notifyChanged();
        } else {
            // The web view's site is stored first so the next start can reopen it.
            saveCurrentWebUrl();
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            // Each HomeFragment found shows its interstitial and a rate dialog;
            // super.onBackPressed is called in neither branch, so this method never closes the
            // activity by itself.
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof HomeFragment) {
                    HomeFragment homeFragment = (HomeFragment) fragment;
                    homeFragment.showInterstitialAd();
                    final Dialog dialog = new Dialog(Objects.requireNonNull(homeFragment.getActivity()), R.style.GdxTheme);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
                    // Alpha 150 out of 255 gives a partly see-through black backdrop behind the
                    // dialog.
                    colorDrawable.setAlpha(150);
                    dialog.getWindow().setBackgroundDrawable(colorDrawable);
                    dialog.setContentView(R.layout.layout_rate_us);
                    Button btnRateUs = dialog.findViewById(R.id.btnRateUs);
                    // The rate dialog's ad container is filled by the home fragment's own native
                    // ad loader.
                    homeFragment.loadNativeAd(dialog.findViewById(R.id.ads_container));
                    btnRateUs.setOnClickListener(new RateClickListener(homeFragment, dialog));
                    dialog.show();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The three ids are the buttons of the edit strip, wired to this listener in onCreate.
        switch (view.getId()) {
            case R.id.select_all:
            // If every file entry (ads aside) is already selected, this tap clears the selection instead.
            int fileCount = 0;
            for (Object entry : listItems) {
                if (entry instanceof Item) {
                    fileCount++;
                }
            }
            // Ads are left out of the count; for example, with 7 files and 2 ads, a tap while all
            // 7 files are selected clears them, and any smaller selection selects all 7.
            allSelected = FinishFragment.adapter.getSelectedItems().size() == fileCount;
            if (allSelected) {
                for (int i = 0; i < listItems.size(); i++) {
                    // Ad rows are passed over and every other row is cast to Item, so the list
                    // must hold nothing but these two types.
                    if (listItems.get(i) instanceof UnifiedNativeAd) {
                        Log.d("", "");
                    } else {
                        ((Item) listItems.get(i)).selected=false;
                    }
                }
                allSelected = false;
                // The adapter's static counter is kept in step with the per-item flags set just
                // above.
                VideoListAdapter.selectedCount = 0;
            } else {
                allSelected = true;
                for (int i = 0; i < listItems.size(); i++) {
                    if (listItems.get(i) instanceof UnifiedNativeAd) {
                        Log.d("", "");
                    } else {
                        ((Item) listItems.get(i)).selected=true;
                    }
                }
                allSelected = true;
                VideoListAdapter.selectedCount = fileCount;
            }
            FinishFragment.adapter.mObservable.notifyChanged();
            // When the tap leaves nothing selected, which includes an empty list, selection mode
            // ends and the edit strip hides.
            if (FinishFragment.adapter.getSelectedItems().size() == 0) {
                VideoListAdapter.selectionMode = false;
                modifyListTool.setVisibility(View.GONE);
                VideoListAdapter.clearSelection();
            }
            break;
            case R.id.share:
                ArrayList<Uri> uris = new ArrayList<>();
                for (int i = 0; i < FinishFragment.adapter.getSelectedItems().size(); i++) {
                    // Each selected path becomes a content URI under the authority package name
                    // plus ".fileprovider", so the receiving app reads the file through the
                    // provider and not by its raw path.
                    File file = new File(FinishFragment.adapter.getSelectedItems().get(i).path);
                    uris.add(FileProvider.getPathStrategy(this, getApplication().getPackageName() + ".fileprovider").getUriForFile(file));
                }
                if (uris.size() > 0) {
                    Intent share;
                    // Two or more files go out as ACTION_SEND_MULTIPLE with a URI list; a single
                    // file goes as ACTION_SEND with one EXTRA_STREAM value.
                    if (uris.size() > 1) {
                        share = new ShareCompat.IntentBuilder(this).getIntent().putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris).setType("image/*").setAction(Intent.ACTION_SEND_MULTIPLE);
                    } else {
                        ShareCompat.IntentBuilder builder = new ShareCompat.IntentBuilder(this);
                        builder.mIntent.setType("image/*");
                        Uri uri = uris.get(0);
                        if (!builder.mIntent.getAction().equals(Intent.ACTION_SEND)) {
                            builder.mIntent.setAction(Intent.ACTION_SEND);
                        }

                        // With the builder's stream list cleared, getIntent keeps the EXTRA_STREAM
                        // put by hand on the next line and does not rebuild it from the list.
                        builder.mStreams = null;
                        builder.mIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        share = builder.getIntent();


                    }
                    // The read grant lets the chosen app open the content URIs it receives.
                    startActivity(share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                    // Selection mode is still on here, so this call clears the selection and hides
                    // the edit strip.
                    onBackPressed();
                } else {
                    Toast.makeText(getApplicationContext(), "Please Select Item", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.delete:
                // A confirmation dialog with a native ad; the files are only touched after its
                // delete button is tapped.
                Dialog dialog = new Dialog(MainActivity.this, R.style.GdxTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
                colorDrawable.setAlpha(150);
                dialog.getWindow().setBackgroundDrawable(colorDrawable);
                dialog.setContentView(R.layout.delete_dialog);
                TextView yesDelete = dialog.findViewById(R.id.btn_delete);
                TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
                FrameLayout frameLayout = dialog.findViewById(R.id.ads_container);
                Context applicationContext = getApplicationContext();
                String adUnitId = getString(R.string.admob_native);
                // Throws with this message when there is no context, before any loader is built.
                Preconditions.checkNotNull(applicationContext, "context cannot be null");
                // Build a native ad loader for the dialog's ad container
                ClientApiBroker clientFactory = ClientHolder.instance.broker;
                MediationAdapterCreator adapterCreator = new MediationAdapterCreator();
                // The builder is made with the native ad unit id from resources and the
                // application context, which is the same unit that loadNativeAd uses.
                IAdLoaderBuilder loaderBuilder = (IAdLoaderBuilder) new AdLoaderBuilderCreator(clientFactory, applicationContext, adUnitId, adapterCreator).create(applicationContext, false);
                NativeAdBinder adBinder = new NativeAdBinder(this, frameLayout);
                try {
                    // Each builder call can throw RemoteException; the failure is only logged, so
                    // the dialog still opens, possibly without an ad bound.
                    loaderBuilder.setUnifiedNativeAdLoadedListener(new UnifiedNativeAdLoadedListenerWrapper(adBinder));
                } catch (RemoteException e) {
                    AdsLogger.warning("Failed to add google native ad listener", e);
                }
                VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder, null);
                NativeAdOptions.Builder nativeOptionsBuilder = new NativeAdOptions.Builder();
                // Default video options are attached so native ads with video can load into the
                // dialog.
                nativeOptionsBuilder.videoOptions = videoOptions;
                NativeAdOptions nativeOptions = nativeOptionsBuilder.build();
                try {
                    loaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(nativeOptions));
                } catch (RemoteException e) {
                    AdsLogger.warning("Failed to specify native ad options", e);
                }
                ActivityAdListener activityAdListener = new ActivityAdListener(this);
                try {
                    loaderBuilder.setAdListener(new AdListenerWrapper(activityAdListener));
                } catch (RemoteException e) {
                    AdsLogger.warning("Failed to set AdListener.", e);
                }
                AdLoader dialogAdLoader = null;
                try {
                    dialogAdLoader = new AdLoader(applicationContext, loaderBuilder.build());
                } catch (RemoteException e) {
                    AdsLogger.error("Failed to build AdLoader.", e);
                }
                // The default request; the ad is bound into the dialog's container by
                // NativeAdBinder when it arrives.
                dialogAdLoader.loadAd(new AdRequest.Builder().build());
                // Both buttons get the activity and the dialog.
                yesDelete.setOnClickListener(new StartTaskOnClick(this, dialog));
                btnCancel.setOnClickListener(new DismissDialogOnClick(this, dialog));
                dialog.show();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawer);
        navigationView = findViewById(R.id.navigation);
        selectAllButton = findViewById(R.id.select_all);
        shareButton = findViewById(R.id.share);
        deleteButton = findViewById(R.id.delete);
        bottomNav = findViewById(R.id.bottom_nav_view);
        modifyListTool = findViewById(R.id.modify_list_tool);
        // Items are picked by position, so the drawer menu must hold at least seven items or
        // getItem throws.
        navigationView.getMenu().getItem(3).setActionView(R.layout.mennu_ads);
        navigationView.getMenu().getItem(4).setActionView(R.layout.mennu_ads);
        navigationView.getMenu().getItem(5).setActionView(R.layout.mennu_ads);
        navigationView.getMenu().getItem(6).setActionView(R.layout.mennu_ads);
        // Read before showInitialFragment can run, since that method branches on it.
        homeItemClick = getIntent().getStringExtra("homeItemClick");


        currentActivity = this;
        allSelected = false;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Posted to run on the UI thread after the toolbar is attached, not during onCreate
        // itself.
        toolbar.post(new NavigationIconSetter(this));
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        // Register the toggle as a drawer listener
        if (drawerLayout.mListeners == null) {
            drawerLayout.mListeners = new ArrayList<>();
        }
        drawerLayout.mListeners.add(drawerToggle);
        setSupportActionBar(toolbar);
        // Sync the toggle indicator with the state of the start drawer
        View startDrawer = drawerToggle.mDrawerLayout.findDrawerWithGravity(Gravity.START);
        // Does what syncState does: position 1 draws the indicator for an open start drawer, and 0
        // draws it for a closed one.
        drawerToggle.setPosition((startDrawer != null && drawerToggle.mDrawerLayout.isDrawerOpen(startDrawer)) ? 1.0f : 0.0f);
        if (drawerToggle.mDrawerIndicatorEnabled) {
            DrawerArrowDrawable arrowDrawable = drawerToggle.mSlider;
            View drawer = drawerToggle.mDrawerLayout.findDrawerWithGravity(Gravity.START);
            // The description names the action a tap would take: close when the drawer is open,
            // open when it is shut.
            int descriptionRes = (drawer != null && drawerToggle.mDrawerLayout.isDrawerOpen(drawer)) ? drawerToggle.mCloseDrawerContentDescRes : drawerToggle.mOpenDrawerContentDescRes;
            // The warning is logged at most once, because mWarnedForDisplayHomeAsUp is set right after.
            if (!drawerToggle.mWarnedForDisplayHomeAsUp && !drawerToggle.mActivityImpl.isNavigationVisible()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                drawerToggle.mWarnedForDisplayHomeAsUp = true;
            }
            // Puts the arrow drawable and its description on the action bar's up button.
            drawerToggle.mActivityImpl.setActionBarUpIndicator(arrowDrawable, descriptionRes);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle(getResources().getString(R.string.status_saver));
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);
        modifyListTool.setVisibility(View.GONE);
        // Both storage permissions are needed; request code 101 is the one
        // onRequestPermissionsResult waits for before showing the first fragment.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
        } else {
            // With permissions already held, the first fragment is shown at once and no prompt
            // appears.
            showInitialFragment();
        }
        selectAllButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        // Register the download receiver with the local broadcast manager
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("progress_update");
        BroadcastReceiver broadcastReceiver = downloadReceiver;
        // Does what registerReceiver does: under the manager's lock, the record is stored by
        // receiver so unregisterReceiver in onDestroy can find it, and it is also stored per
        // action for dispatch.
        synchronized (localBroadcastManager.mReceivers) {
            LocalBroadcastManager.ReceiverRecord receiverRecord = new LocalBroadcastManager.ReceiverRecord(intentFilter, broadcastReceiver);
            ArrayList<LocalBroadcastManager.ReceiverRecord> records = localBroadcastManager.mReceivers.get(broadcastReceiver);
            if (records == null) {
                records = new ArrayList<>(1);
                localBroadcastManager.mReceivers.put(broadcastReceiver, records);
            }

            records.add(receiverRecord);
            int i = 0;

            // The filter holds one action, so this loop files the record once under
            // "progress_update".
            while (true) {
                if (i >= intentFilter.countActions()) {
                    break;
                }

                String action = intentFilter.getAction(i);
                records = localBroadcastManager.mActions.get(action);
                if (records == null) {
                    records = new ArrayList<>(1);
                    localBroadcastManager.mActions.put(action, records);
                }

                records.add(receiverRecord);
                ++i;
            }
        }

        // Started on every onCreate; starting a running service only delivers a new start command
        // to it.
        startService(new Intent(getApplicationContext(), ClipboardService.class));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.videomaker) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.MyMovieMaker.videomakerwithmusic")));
            return true;
        } else if (menuItem.getItemId() == android.R.id.home && drawerToggle.mDrawerIndicatorEnabled) {
            drawerToggle.toggle();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    public final void showFragment(Fragment fragment) {
        // Same as replace(R.id.content_frame, fragment).commit(): op code 2 is a replace, and
        // commitInternal(false) is a plain commit, so it throws once state is saved and nothing
        // goes on the back stack.
        BackStackRecord transaction = new BackStackRecord((FragmentManagerImpl) getSupportFragmentManager());
        transaction.doAddOp(R.id.content_frame, fragment, null, 2);
        transaction.commitInternal(false);
    }

    public final void loadNativeAd() {
        // Old ads are dropped so insertNativeAds only inserts this batch.
        nativeAds.clear();
        String adUnitId = getString(R.string.admob_native);
        Preconditions.checkNotNull(this, "context cannot be null");
        ClientApiBroker clientFactory = ClientHolder.instance.broker;
        MediationAdapterCreator adapterCreator = new MediationAdapterCreator();
        IAdLoaderBuilder loaderBuilder = (IAdLoaderBuilder) new AdLoaderBuilderCreator(clientFactory, this, adUnitId, adapterCreator).create(this, false);

        // Every loaded ad is kept, and the batch is spliced into the list once the loader reports
        // it has stopped loading, which happens after the last ad of the request.
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                nativeAds.add(nativeAd);
                AdLoader loader = adLoader;
                boolean loading;
                try {
                    // If the loader cannot be asked, it is treated as finished, so the ads
                    // gathered so far are still inserted.
                    loading = loader.adLoader.isLoading();
                } catch (RemoteException e) {
                    AdsLogger.warning("Failed to check if ad is loading.", e);
                    loading = false;
                }
                if (!loading) {
                    MainActivity.insertNativeAds(MainActivity.this);
                }
            }
        };
        try {
            loaderBuilder.setUnifiedNativeAdLoadedListener(new UnifiedNativeAdLoadedListenerWrapper(adLoadedListener));
        } catch (RemoteException e) {
            AdsLogger.warning("Failed to add google native ad listener", e);
        }

        // A failed ad still counts toward the end of the batch, so the ads that did load are
        // inserted when loading stops.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("MainActivity", "The previous native ad failed to load. Attempting to load another.");
                AdLoader loader = adLoader;
                boolean loading;
                try {
                    loading = loader.adLoader.isLoading();
                } catch (RemoteException e) {
                    AdsLogger.warning("Failed to check if ad is loading.", e);
                    loading = false;
                }
                if (!loading) {
                    MainActivity.insertNativeAds(MainActivity.this);
                }

            }
        };
        try {
            loaderBuilder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdsLogger.warning("Failed to set AdListener.", e);
        }

        AdLoader loader;
        try {
            loader = new AdLoader(this, loaderBuilder.build());
        } catch (RemoteException e) {
            AdsLogger.error("Failed to build AdLoader.", e);
            loader = null;
        }
        // The callbacks above read this field, so it is set before loadAds starts the request.
        adLoader = loader;
        AdRequest adRequest = new AdRequest.Builder().build();
        // One ad per page of five files; after refreshFileList finds 12 files this asks for 3.
        int adCount = pageCount;
        AdRequestData requestParcel = adRequest.requestData;
        // Request as many ads as there are pages of files
        try {
            // loadAds requests up to adCount ads in one call, and each one arrives through the
            // loaded listener.
            loader.adLoader.loadAds(AdRequestParcelFactory.create(loader.context, requestParcel), adCount);
        } catch (RemoteException e) {
            AdsLogger.error("Failed to load ads.", e);
        }

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Snapshot of the attached fragments, taken before any replacement below.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        switch (menuItem.getItemId()) {
            case R.id.bg_remover:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.autobackgroundremover.autobackgroundchanger")));
                return true;
            case R.id.home:
                toolbar.setTitle("Video Downloader");
                VideoListAdapter.selectionMode = false;
                modifyListTool.setVisibility(View.GONE);
                saveCurrentWebUrl();
                // A replacement runs once for each attached fragment that is not already a
                // HomeFragment; with no fragment attached, nothing is shown.
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof HomeFragment) {
                        Log.d("fragment", "HomeFragment");
                    } else {
                        showFragment(new HomeFragment());
                    }
                }
                return true;
            case R.id.menu_finished:
                toolbar.setTitle("Download File");
                VideoListAdapter.selectionMode = false;
                modifyListTool.setVisibility(View.GONE);
                saveCurrentWebUrl();
                // Opening the finished list resets the page count, reloads the files and then asks
                // for ads, so files are in the list before insertNativeAds places ads among them.
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof FinishFragment) {
                        Log.d("fragment", "FinishFragment");
                    } else {
                        showFragment(new FinishFragment());
                        pageCount = 0;
                        listItems.clear();
                        refreshFileList();
                        loadNativeAd();

                    }
                }
                return true;
            case R.id.menu_tab:
                toolbar.setTitle("Video Downloader");
                VideoListAdapter.selectionMode = false;
                modifyListTool.setVisibility(View.GONE);
                saveCurrentWebUrl();
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof WebVideoFragment) {
                        Log.d("fragment", "TabFragment");
                    } else {
                        showFragment(new WebVideoFragment());
                    }
                }
                return true;
            case R.id.nav_rate:
                drawerLayout.closeDrawer(Gravity.START);
                try {
                    // The store URI is tried first; when no app can open it, the same page opens
                    // as a web address.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException ex) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder().append("http://play.google.com/store/apps/details?id=").append(getPackageName()).toString())));
                }
                return true;
            case R.id.nav_share:
                drawerLayout.closeDrawer(Gravity.START);
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                // The share text ends with this app's package name, so it points to the app's own
                // store page.
                share.putExtra(Intent.EXTRA_TEXT, "Check out Video Downloader App at:\n https://play.google.com/store/apps/details?id=" + getPackageName());
                share.setType("text/plain");
                startActivity(share);
                return true;
            case R.id.nav_use:
                drawerLayout.closeDrawer(Gravity.START);

                final Dialog dialog = new Dialog(this, R.style.CustomDialog);
                final View layout = getLayoutInflater().inflate(R.layout.use_dialog, null);
                // An empty bitmap drawable replaces the inflated layout's background before it
                // goes into the dialog.
                layout.setBackgroundDrawable(new BitmapDrawable());
                dialog.setContentView(layout);
                dialog.show();
                return true;
            case R.id.pdf_reader:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=pdfreader2020.pdfscannerandpdfconvertor")));
                return true;
            case R.id.tiktok:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.musicvideomaker.slideshowmaker.videostatusmaker")));
                return true;
            case R.id.video_player:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.anewvideoandaudioplayer.videoplayer2020")));
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ads_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // The current site is stored before teardown so the next start can offer it again.
        saveCurrentWebUrl();
        // The receiver registered in onCreate goes with this activity
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The static web view of WebVideoFragment is paused and resumed with the activity,
        // whenever one exists.
        WebView webView = WebVideoFragment.webView;
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request 101 the first fragment is shown whatever grantResults holds.
        if (requestCode == 101) {
            showInitialFragment();
        } else {
            Toast.makeText(currentActivity, "Permission Granted",Toast.LENGTH_SHORT).show();
        }
    }

    public void onResume() {
        super.onResume();
        WebView webView = WebVideoFragment.webView;
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * The first of five site names found in the current URL picks a fixed root address, which is
     * stored under "webURL"; for example, any page whose URL contains "vimeo", with none of the
     * first four names, stores the watch root.
     */
    public void saveCurrentWebUrl() {
        if (WebVideoFragment.webView != null && WebVideoFragment.webView.getUrl() != null) {
            Context applicationContext;
            String siteUrl;
            if (WebVideoFragment.webView.getUrl().contains("facebook")) {
                applicationContext = getApplicationContext();
                siteUrl = "https://m.facebook.com/";
            } else if (WebVideoFragment.webView.getUrl().contains("instagram")) {
                applicationContext = getApplicationContext();
                siteUrl = "https://www.instagram.com";
            } else if (WebVideoFragment.webView.getUrl().contains("twitter")) {
                applicationContext = getApplicationContext();
                siteUrl = "https://mobile.twitter.com";
            } else if (WebVideoFragment.webView.getUrl().contains("dailymotion")) {
                applicationContext = getApplicationContext();
                siteUrl = "https://www.dailymotion.com";
            } else if (!WebVideoFragment.webView.getUrl().contains("vimeo")) {
                // A URL with none of the five names leaves the stored value as it was.
                return;
            } else {
                applicationContext = getApplicationContext();
                siteUrl = "https://vimeo.com/watch";
            }
            PrefsHelper.putString(applicationContext, "webURL", siteUrl);
        }
    }

    public void refreshFileList() {
        // listFiles returns null when the folder named after app_name is missing or cannot be
        // read, and every use below checks for that.
        files = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name)).listFiles();
        if (files != null && files.length > 1) {
            Arrays.sort(files, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    // Operands are swapped so newer files come first.
                    return Long.compare(((File) o2).lastModified(), ((File) o1).lastModified());
                }
            });
        }


        if (files != null) {
            // Number of pages of five files, rounded up
            float pages = files.length / 5.0f;
            // The text after the dot decides rounding: 12 files give "2.4", its fraction "4" is
            // above zero, so 2 + 1 = 3; 10 files give "2.0" and fall back to 10 / 5 = 2.
            pageCount = Integer.parseInt(String.valueOf(pages).substring(String.valueOf(pages).lastIndexOf(".") + 1)) > 0 ? Integer.parseInt(String.valueOf(pages).substring(0, String.valueOf(pages).lastIndexOf("."))) + 1 : files.length / 5;
           // The list is rebuilt only from files, so any ads from earlier are gone until
           // insertNativeAds runs again.
           listItems.clear();

            for (File file : files) {
                Item item = new Item(file.getAbsolutePath(), file.getName());
                listItems.add(item);
            }
        }
    }

    public void showInitialFragment() {


        // An empty stored URL means no site was saved, so the tab item is hidden and the home
        // screen opens.
        if (PrefsHelper.getString(getApplicationContext(), "webURL", "").equals("")) {
            bottomNav.getMenu().findItem(R.id.menu_tab).setVisible(false);
            showFragment(new HomeFragment());
            // The bottom bar's listener is attached only at the end, so on first use selecting
            // home here does not call onNavigationItemSelected and does not replace the fragment a
            // second time.
            bottomNav.setSelectedItemId(R.id.home);
        } else if (homeItemClick != null && homeItemClick.equals("url")) {
            showFragment(new WebVideoFragment());
        } else if (!PrefsHelper.getString(getApplicationContext(), "webURL", "").equals("") && homeItemClick == null) {
            showFragment(new HomeFragment());
            bottomNav.setSelectedItemId(R.id.home);
        }
        toolbar.setTitle("Video Downloader");
        bottomNav.setOnNavigationItemSelectedListener(this);

        bottomNav.setOnNavigationItemSelectedListener(this);
    }

    /**
     * Deletes the selected files on a background thread behind a progress dialog that cannot be
     * cancelled, then rebuilds the list on the UI thread.
     */
    public class DeleteFilesTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;
        public final MainActivity activity = MainActivity.this;

        public DeleteFilesTask() {
        }

        public Void doInBackground(Void[] params) {
            // The loop runs up to size + 1 times, but it returns as soon as the iterator is empty,
            // so each selected file is handled once.
            Iterator<Item> iterator = FinishFragment.adapter.getSelectedItems().iterator();
            int size = FinishFragment.adapter.getSelectedItems().size();


            for (int i = 0; i <= size; i++) {
                if (iterator.hasNext()) {
                    Item item = iterator.next();
                    File file = new File(item.path);
                    new Thread(new ProgressRunner(this)).start();
                    progressDialog.setProgress(10);
                    // The boolean result of delete is ignored; a file that fails to delete stays
                    // in the folder and shows up again after the refresh.
                    file.delete();
                } else {
                    return null;
                }
            }
            return null;
        }

        /**
         * Runs on the UI thread before doInBackground, so the dialog already exists when the
         * background loop uses it.
         */
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setTitle("Please wait...");
            progressDialog.setMessage("It takes a while, depending on file size");
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.show();
        }

        /**
         * Runs on the UI thread after deletion: it lists the folder again, rebuilds the list and
         * requests a fresh batch of ads.
         */
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            files = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name)).listFiles();
            listItems.clear();
            if (files != null && files.length > 1) {
                Arrays.sort(files, new LastModifiedComparator(this));
            }


            if (files != null) {
                for (File file : files) {
                    listItems.add(new Item(file.getAbsolutePath(), file.getName()));
                }
            }

            // refreshFileList sets pageCount again from the new file count before loadNativeAd
            // reads it.
            pageCount = 0;
            listItems.clear();
            refreshFileList();
            loadNativeAd();
            // The adapter points at this same list object, so ads inserted later appear in it too.
            VideoListAdapter.items = listItems;
            FinishFragment.adapter.mObservable.notifyChanged();
            // With selection mode still on, this call ends it, clears the selection and hides the
            // edit strip.
            onBackPressed();


        }
    }
}
