package c.s;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import retrofit2.Retrofit;

/**
 * The app's merged helper class: the shared Retrofit client and the network check.
 */
public class w {
    /**
     * The shared Retrofit client, built on first use by WebVideoFragment.
     */
    public static Retrofit k;

    // True when a network connection is up
    public static boolean T(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
