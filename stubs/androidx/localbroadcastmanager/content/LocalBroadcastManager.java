// Stand-in for androidx.localbroadcastmanager.content.LocalBroadcastManager (AndroidX is not served
// as a jar): in-process broadcasts delivered on the main looper.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class LocalBroadcastManager {
    private static LocalBroadcastManager instance;

    private final Context appContext;
    private final Handler handler;
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> mReceivers = new HashMap<>();
    public final HashMap<String, ArrayList<ReceiverRecord>> mActions = new HashMap<>();

    private LocalBroadcastManager(Context appContext) {
        this.appContext = appContext;
        handler = new Handler(Looper.getMainLooper());
    }

    /** One manager per application context. */
    public static LocalBroadcastManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (LocalBroadcastManager.class) {
            // A different application context gets a new, empty manager, where AndroidX keeps its
            // first instance for the whole process.
            if (instance == null || instance.appContext != appContext) {
                instance = new LocalBroadcastManager(appContext);
            }
            return instance;
        }
    }

    /** Posts the intent to every receiver whose filter matches it; false when none does. */
    public boolean sendBroadcast(Intent intent) {
        List<ReceiverRecord> matched = new ArrayList<>();
        synchronized (mReceivers) {
            String action = intent.getAction();
            ArrayList<ReceiverRecord> records = mActions.get(action);
            if (records == null) {
                return false;
            }
            String type = intent.resolveTypeIfNeeded(appContext.getContentResolver());
            for (ReceiverRecord record : records) {
                if (record.filter.match(action, type, intent.getScheme(), intent.getData(), intent.getCategories(), "LocalBroadcastManager") >= 0) {
                    matched.add(record);
                }
            }
        }
        if (matched.isEmpty()) {
            return false;
        }
        // Receivers unregistered after this call still get the intent, unlike AndroidX, which
        // skips records marked dead at delivery.
        handler.post(() -> {
            for (ReceiverRecord record : matched) {
                record.receiver.onReceive(appContext, intent);
            }
        });
        return true;
    }

    /** Drops every registration of the receiver, and the actions left with no receiver. */
    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (mReceivers) {
            mReceivers.remove(receiver);
            for (ArrayList<ReceiverRecord> actionRecords : mActions.values()) {
                actionRecords.removeIf(record -> record.receiver == receiver);
            }
            mActions.values().removeIf(ArrayList::isEmpty);
        }
    }

    public static final class ReceiverRecord {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;

        public ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }
    }
}
