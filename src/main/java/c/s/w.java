package c.s;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import retrofit2.Retrofit;

/**
 * The app's merged helper class: the shared Retrofit client, the network check and the null check.
 */
public class w {
    /**
     * The shared Retrofit client, built on first use by WebVideoFragment.
     */
    public static Retrofit k;

    // Null check of the image loader's arguments
    public static <T> T l(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    // True when a network connection is up
    public static boolean T(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static RequestQueue Z(Context context) {
        return Volley.newRequestQueue(context);
    }
}
