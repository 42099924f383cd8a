/*
 * Static helpers with no instance state; the Retrofit field is shared by the whole process and
 * stays null until something assigns it.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import retrofit2.Retrofit;

/**
 * The app's network helpers: the shared Retrofit client and the network check.
 */
public class NetworkHelper {
    /**
     * The shared Retrofit client, built on first use by WebVideoFragment.
     */
    public static Retrofit retrofit;

    // True when a network connection is up
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and that counts as
        // not connected here.
        return network != null && network.isConnected();
    }
}
