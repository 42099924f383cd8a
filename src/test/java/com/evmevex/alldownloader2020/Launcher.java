/*
 * Runs under JUnit even when started from main, so Robolectric sets up the app before launch
 * drives it. launch builds one AppDriver, prints the first screen, then passes each step to run
 * and prints again. run dispatches the step by the text before its first colon, lets the driver go
 * idle, and moves to a MainActivity that the step started, if any. print only reads driver state,
 * except that it empties the driver's list of started activities and advances the toast count. So
 * each intent and toast appears once, under the step that caused it.
 */
package com.evmevex.alldownloader2020;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.evmevex.alldownloader2020.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;


/**
 * Starts the app under Robolectric with storage permission granted and prints what the screen
 * shows. -Dsteps="step;step;..." then plays a user's steps, printing the screen after each:
 * tap:TEXT (a text or content description; on a text holding a link, follows it), longtap:TEXT,
 * back, drawer (the toolbar's navigation button), menu:ID (a toolbar menu item), search:TEXT
 * (typed into the search box, then Enter), page:URL[,RESOURCE_URL...] (the browser loads a page
 * that loads those resources), webback (the back key in the browser),
 * clip:TEXT (copied to the clipboard), put:NAME=BYTES@MINUTES_AGO (a file in the download
 * folder), files (lists that folder) and wait:MILLIS.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /**
     * Set once in launch before any step; run replaces its main activity when a step opens a new
     * MainActivity, and print always reads the current one.
     */
    private AppDriver driver;
    /**
     * Toasts already reported by print. A toast line appears only when ShadowToast's running count
     * has grown past this, so an old toast is not printed again after later steps.
     */
    private int toasts;

    /**
     * JUnitCore runs the launch test and reports the result, then exits with status 0 on success
     * and 1 on failure.
     */
    public static void main(String[] args) {
        JUnitCore.main(Launcher.class.getName());
    }

    @Test
    public void launch() throws IOException {
        driver = new AppDriver().grantStorage();
        driver.start();
        System.out.println("== start");
        print();
        // An unset property splits into a single empty step, and doubled separators as in
        // "back;;back" make empty parts too; the isEmpty check skips both.
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.isEmpty()) {
                System.out.println("== " + step);
                run(step);
                print();
            }
        }
    }

    private void run(String step) throws IOException {
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (step.contains(":") ? step.substring(0, step.indexOf(':')) : step) {
            case "tap":
                driver.tap(arg);
                break;
            case "longtap":
                driver.longTap(arg);
                break;
            case "back":
                // As on a device, back goes to a dialog that is showing, else to the activity.
                if (driver.dialog() != null) {
                    driver.dialog().onBackPressed();
                } else {
                    driver.main.onBackPressed();
                }
                break;
            case "drawer":
                driver.main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
                break;
            case "menu":
                // The argument is a resource id name looked up in the app's package. An unknown
                // name gives id 0, which is still passed to onOptionsItemSelected.
                MenuItem item = new RoboMenuItem(driver.main.getResources().getIdentifier(arg, "id", driver.main.getPackageName()));
                driver.main.onOptionsItemSelected(item);
                break;
            case "search":
                EditText search = driver.main.findViewById(R.id.etSearchBrowser);
                AppDriver.type(search, arg + "\n");
                break;
            case "page":
                String[] urls = arg.split(",");
                // The first URL is the page and the rest, possibly none, are its resources:
                // "page:A,B,C" loads A with resources B and C.
                driver.page(urls[0], java.util.Arrays.copyOfRange(urls, 1, urls.length));
                break;
            case "webback":
                driver.webBack();
                break;
            case "clip":
                driver.app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("link", arg));
                break;
            case "put":
                // "put:a.mp4=2048@30" gives name a.mp4, 2048 bytes and 30 minutes ago. Without "="
                // or "@", indexOf gives -1 and the substring call throws.
                AppDriver.put(arg.substring(0, arg.indexOf('=')), Integer.parseInt(arg.substring(arg.indexOf('=') + 1, arg.indexOf('@'))),
                        Long.parseLong(arg.substring(arg.indexOf('@') + 1)));
                break;
            case "files":
                File[] files = AppDriver.downloadFolder().listFiles();
                // listFiles gives null when the folder does not exist or cannot be listed; that
                // case prints no files instead of failing.
                for (File each : files == null ? new File[0] : files) {
                    System.out.println("  file " + each.getName() + " " + each.length() + " bytes");
                }
                break;
            case "wait":
                driver.settle(Long.parseLong(arg));
                break;
            default:
                // An unknown step name ends the whole run, with the full step in the message.
                throw new IllegalArgumentException("unknown step " + step);
        }
        driver.idle();
        // A tile or a search opens a new MainActivity on the browser; the user sees that one next.
        Intent restart = driver.takeStarted(MainActivity.class.getName());
        // Null when the step started no MainActivity; the current activity then stays the one that
        // is printed.
        if (restart != null) {
            driver.start(restart);
        }
    }

    /**
     * Prints in a fixed order: title, tab and bottom bar, screen texts, dialog, a new toast,
     * started intents, finishing state, notifications and the last permission request.
     */
    private void print() {
        MainActivity main = driver.main;
        System.out.println("Title: " + MainActivity.toolbar.getTitle());
        Fragment shown = main.getFragmentManager().findFragmentById(R.id.content_frame);
        BottomNavigationView bar = main.findViewById(R.id.bottom_nav_view);
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < bar.getChildCount(); i++) {
            View tab = bar.getChildAt(i);
            if (tab.getVisibility() == View.VISIBLE) {
                // Each visible tab is labelled by its first text and starred when selected, as in
                // " [Home*] [Downloads]". A visible tab with no text makes get(0) throw.
                tabs.append(" [").append(AppDriver.texts(tab).get(0)).append(tab.isSelected() ? "*]" : "]");
            }
        }
        // "none" when the content frame holds no fragment, as happens before the storage
        // permission request is answered.
        System.out.println("Tab: " + (shown == null ? "none" : shown.getClass().getSimpleName()) + " | bottom bar:" + tabs);
        System.out.println("Screen: " + AppDriver.texts(main.getWindow().getDecorView()));
        if (driver.dialog() != null) {
            System.out.println("Dialog: " + AppDriver.texts(driver.top()));
        }
        // ShadowToast counts every toast since the test began. If a step shows two toasts, the
        // count goes from 0 to 2 and only the later text is printed.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (Intent intent : driver.startedActivities) {
            System.out.println("Started: " + intent + (intent.getDataString() == null ? "" : " " + intent.getDataString())
                    + (intent.getExtras() == null ? "" : " " + intent.getExtras()));
        }
        if (main.isFinishing()) {
            System.out.println("Finishing: " + main.getClass().getSimpleName());
        }
        // Cleared only after printing, so the next step lists only the activities that it started.
        driver.startedActivities.clear();
        for (String notification : driver.notifications()) {
            System.out.println("Notification: " + notification);
        }
        // Robolectric keeps the last request, so the same request code is printed again after
        // every later step.
        if (shadowOf(main).getLastRequestedPermission() != null) {
            System.out.println("Permission request: " + shadowOf(main).getLastRequestedPermission().requestCode);
        }
    }
}
