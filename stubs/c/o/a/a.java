// Stand-in for androidx.localbroadcastmanager.content.LocalBroadcastManager under its compiled name
// c.o.a.a (AndroidX is not served as a jar): in-process broadcasts delivered on the main looper.
package c.o.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class a {
    private static a instance;

    private final Context appContext;
    private final Handler handler;
    /** mReceivers */
    public final HashMap<BroadcastReceiver, ArrayList<c_2>> b = new HashMap<>();
    /** mActions */
    public final HashMap<String, ArrayList<c_2>> c = new HashMap<>();

    private a(Context appContext) {
        this.appContext = appContext;
        handler = new Handler(Looper.getMainLooper());
    }

    /** getInstance: one manager per application context. */
    public static a a(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (a.class) {
            if (instance == null || instance.appContext != appContext) {
                instance = new a(appContext);
            }
            return instance;
        }
    }

    /** Posts the intent to every receiver whose filter matches it; false when none does. */
    public boolean sendBroadcast(Intent intent) {
        List<c_2> matched = new ArrayList<>();
        synchronized (b) {
            String action = intent.getAction();
            ArrayList<c_2> records = c.get(action);
            if (records == null) {
                return false;
            }
            String type = intent.resolveTypeIfNeeded(appContext.getContentResolver());
            for (c_2 record : records) {
                if (record.filter.match(action, type, intent.getScheme(), intent.getData(), intent.getCategories(), "LocalBroadcastManager") >= 0) {
                    matched.add(record);
                }
            }
        }
        if (matched.isEmpty()) {
            return false;
        }
        handler.post(() -> {
            for (c_2 record : matched) {
                record.receiver.onReceive(appContext, intent);
            }
        });
        return true;
    }

    /** Drops every registration of the receiver, and the actions left with no receiver. */
    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (b) {
            b.remove(receiver);
            for (ArrayList<c_2> actionRecords : c.values()) {
                actionRecords.removeIf(record -> record.receiver == receiver);
            }
            c.values().removeIf(ArrayList::isEmpty);
        }
    }

    /** ReceiverRecord */
    public static final class c_2 {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;

        public c_2(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }
    }
}
