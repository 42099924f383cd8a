/*
 * A started, unbound service whose lifetime is the listening window: onCreate registers a
 * ClipboardListener built with this service, and onDestroy removes that same instance. Clip
 * changes therefore reach the listener only between the two calls.
 */
package com.evmevex.alldownloader2020.service;

import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.IBinder;

import app.clipboard.ClipboardListener;

/**
 * Watches the clipboard while it runs: each new clip goes to ClipboardListener.
 */
public class ClipboardService extends Service {
    public ClipboardManager clipboardManager;
    public ClipData clipData;
    public ClipboardListener listener;

    @Override
    public void onCreate() {
        super.onCreate();
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        listener = new ClipboardListener(this);
        clipboardManager.addPrimaryClipChangedListener(listener);
    }

    @Override
    public void onDestroy() {
        clipboardManager.removePrimaryClipChangedListener(listener);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind, so the service runs only through startService.
        return null;
    }
}
