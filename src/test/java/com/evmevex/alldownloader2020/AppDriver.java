/*
 * Robolectric test harness that owns one MainActivity run. The constructor resets the app's static
 * state, and start builds the activity through its lifecycle. idle is the pump every action calls
 * afterwards: it drains the main looper, starts any requested services and records requested
 * activities. Lookup helpers walk only shown views from the top root, a showing dialog before the
 * activity, so taps reach what a user could see. The web helpers use WebVideoFragment's static web
 * view, so start must have run first.
 */
package com.evmevex.alldownloader2020;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.evmevex.alldownloader2020.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.adapter.VideoListAdapter;
import app.home.ui.FinishFragment;
import app.home.ui.WebVideoFragment;
import app.util.Flags;

/**
 * Drives the app under Robolectric the way a user and the system would: starts MainActivity,
 * taps views by their text, plays the web page's part, starts the services the app asks for and
 * reads back what the screen shows.
 */
public class AppDriver {
    public final Application app = RuntimeEnvironment.getApplication();
    public MainActivity main;
    public ActivityController<MainActivity> controller;
    public final List<Intent> startedActivities = new ArrayList<>();
    public final List<Service> services = new ArrayList<>();

    /**
     * A static the app adds later must be cleared here as well, or state from an earlier driver
     * carries into this one.
     */
    public AppDriver() {
        // The app keeps views and flags in static fields; a new run starts from none.
        WebVideoFragment.webView = null;
        WebVideoFragment.downloadFab = null;
        WebVideoFragment.downloadFabNoFound = null;
        FinishFragment.adapter = null;
        VideoListAdapter.items = null;
        VideoListAdapter.selectionMode = false;
        VideoListAdapter.selectedCount = 0;
        Flags.interstitialShown = false;
    }

    public AppDriver grantStorage() {
        // Call before start so the activity sees both permissions at its first check.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return this;
    }

    public MainActivity start(Intent intent) {
        // setup() drives the activity through create, start, resume and visible, so its window is
        // attached when start returns.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = controller.get();
        idle();
        return main;
    }

    public MainActivity start() {
        return start(new Intent(app, MainActivity.class));
    }

    public static File downloadFolder() {
        return new File(Environment.getExternalStorageDirectory(), "Video Downloader");
    }

    /** A file in the download folder holding its name, of that size and age. */
    public static File put(String name, int bytes, long minutesAgo) throws IOException {
        File file = new File(downloadFolder(), name);
        file.getParentFile().mkdirs();
        // Arrays.copyOf pads with zero bytes or truncates: "a.mp4" with 8 bytes is the name plus 3
        // zero bytes, and with 3 bytes it is "a.m".
        Files.write(file.toPath(), Arrays.copyOf(name.getBytes(), bytes));
        // One minute is 60,000 ms, so minutesAgo 5 moves the time 300,000 ms back.
        file.setLastModified(System.currentTimeMillis() - 60000L * minutesAgo);
        return file;
    }

    public void idle() {
        // The first idle lets queued main-thread work request services or activities; the second,
        // below, runs whatever those services posted.
        shadowOf(Looper.getMainLooper()).idle();
        // Each requested service is created and started in turn; a service that requests another
        // makes the queue longer, and this loop starts that one too.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            startService(intent);
        }
        // Activities are only recorded, never launched; tests inspect them through takeStarted or
        // lastStarted.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            startedActivities.add(intent);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The system's part: runs the service the app asked for
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void startService(Intent intent) {
        try {
            // The intent must name its component, because the class is loaded from that name.
            Class cls = Class.forName(intent.getComponent().getClassName());
            // IntentService subclasses go through Robolectric's intent-service controller and all
            // others through the plain service controller; the start id counts up from 1 with the
            // services started so far.
            Service service = (Service) (IntentService.class.isAssignableFrom(cls)
                    ? Robolectric.buildIntentService(cls, intent).create().startCommand(0, services.size() + 1).get()
                    : Robolectric.buildService(cls, intent).create().startCommand(0, services.size() + 1).get());
            // Kept so tests can reach the live service objects afterwards.
            services.add(service);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper until the condition holds, letting background threads work. */
    public boolean waitUntil(BooleanSupplier condition, long millis) {
        // The deadline is checked after the condition, so the condition is tested at least once,
        // even when millis is 0.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                // Sleeping in 50 ms steps gives background threads time between idles; millis 1000
                // gives about 20 rounds.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public void settle(long millis) {
        // A condition that never holds makes the wait run its full time, pumping the looper
        // throughout.
        waitUntil(() -> false, millis);
    }

    /** The started activity for that class, removed from the list, or null. */
    public Intent takeStarted(String className) {
        // Intents without a component are skipped, so only explicit intents can match.
        for (Intent intent : startedActivities) {
            ComponentName component = intent.getComponent();
            if (component != null && component.getClassName().equals(className)) {
                // Returning right after remove means the loop never continues over the changed
                // list, which would throw ConcurrentModificationException.
                startedActivities.remove(intent);
                return intent;
            }
        }
        return null;
    }

    public Intent lastStarted() {
        // Returns the most recent intent, which stays in the list, unlike with takeStarted.
        return startedActivities.isEmpty() ? null : startedActivities.get(startedActivities.size() - 1);
    }

    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog can still be the latest one, so it counts only while it is showing.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The root the user sees on top: the showing dialog, else the activity. */
    public View top() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : main.getWindow().getDecorView();
    }

    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden views and their whole subtrees are skipped; the order is depth-first, with each
        // parent before its children.
        if (!view.isShown()) {
            return;
        }
        // TextViews with empty text add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The shown view whose text or content description is this text. */
    public static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // A view matches only on its whole text or content description, not on a part of it; the
        // first match in depth-first order wins, and content descriptions let icon-only buttons be
        // found.
        if ((view instanceof TextView && text.contentEquals(((TextView) view).getText()))
                || text.contentEquals(view.getContentDescription() == null ? "" : view.getContentDescription())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing this text, or the clickable view under it. */
    public void tap(String text) {
        View view = find(top(), text);
        if (view == null) {
            // The failure message lists every shown text, so a mistyped label is easy to spot.
            throw new AssertionError("no view shows \"" + text + "\" in " + texts(top()));
        }
        tap(view);
    }

    public void tap(View view) {
        // A touch on a text with a LinkMovementMethod follows the link it holds.
        if (view instanceof TextView && ((TextView) view).getMovementMethod() instanceof LinkMovementMethod) {
            Spanned spanned = (Spanned) ((TextView) view).getText();
            ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
            if (links.length > 0) {
                // Only the first link in the text is followed.
                links[0].onClick(view);
                idle();
                return;
            }
        }
        // Climbs from a non-clickable view toward the root. When a parent has a clickable child
        // other than the current view, the last such child is chosen, as with a label lying over a
        // clickable sibling. Otherwise the parent is used. If nothing is clickable, the root
        // itself receives performClick.
        while (!view.isClickable() && view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            View under = null;
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) != view && parent.getChildAt(i).isClickable()) {
                    under = parent.getChildAt(i);
                }
            }
            view = under != null ? under : parent;
        }
        view.performClick();
        idle();
    }

    /** Types the text into the view key by key, as a keyboard does. */
    public static void type(View view, String text) {
        // The virtual keyboard map turns each character into its key down and up events, so the
        // text may use only characters that map can type.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            view.dispatchKeyEvent(key);
        }
    }

    /** Long-presses the row that shows this text. */
    public void longTap(String text) {
        View view = find(top(), text);
        // Climbs to the nearest long-clickable ancestor, as from a file-name label to its list
        // row; the text must be shown for find to return a view.
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        idle();
    }

    /**
     * Plays the page's part: the web view loads this page, which loads these resources; then the
     * page joins the history, and its start, progress and finish reach the app's clients.
     */
    public void page(String url, String... resources) {
        WebView webView = WebVideoFragment.webView;
        // The shadow's successful-load callbacks are switched on before loadUrl, so the load
        // itself fires the client's start, progress and finish callbacks; reversing the order
        // would skip them.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        webView.loadUrl(url);
        // The URL is pushed explicitly so the web view's history holds this page for back
        // handling.
        shadowOf(webView).pushEntryToHistory(url);
        for (String resource : resources) {
            // Resources reach the app's client after the page load, in the order given.
            shadowOf(webView).getWebViewClient().onLoadResource(webView, resource);
        }
        idle();
    }

    /** A key in the browser, handed to the web view's key listener as a View does; true if it took it. */
    public boolean webKey(int action, int keyCode) {
        WebView webView = WebVideoFragment.webView;
        // View has no public getter for its key listener, so the listener is read from View's
        // private listener fields by reflection.
        View.OnKeyListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(webView, "mListenerInfo"), "mOnKeyListener");
        // The event carries only the action and key code, as in ACTION_UP with KEYCODE_BACK from
        // webBack; idle afterwards lets any navigation finish.
        boolean taken = listener.onKey(webView, keyCode, new KeyEvent(action, keyCode));
        idle();
        return taken;
    }

    /** The back key in the browser. */
    public void webBack() {
        // Only the up event is sent, so the listener must act on ACTION_UP.
        webKey(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
    }

    public List<String> notifications() {
        List<String> texts = new ArrayList<>();
        for (Notification notification : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            // Each entry reads "title: text", such as "clip.mp4: Downloading: 25%"; a notification
            // without a title shows "null" before the colon.
            texts.add(notification.extras.getString(Notification.EXTRA_TITLE) + ": " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        return texts;
    }
}
