package c.s;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import retrofit2.Retrofit;

/**
 * The app's merged helper class: the shared Retrofit client, the network check, the null check
 * and the ad loader's log helpers.
 */
public class w {
    /**
     * The shared Retrofit client, built on first use by WebVideoFragment.
     */
    public static Retrofit k;

    // Null check of the ad loader's arguments
    public static <T> T k(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void s2(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }

    public static void k2(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    // True when a network connection is up
    public static boolean T(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
