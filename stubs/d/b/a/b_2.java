// Stand-in for com.bumptech.glide.Glide under its short compiled name (Glide 4 needs AndroidX and is
// not served as a jar): b(Context) is Glide.get, g the RequestManagerRetriever.
package d.b.a;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public class b_2 {
    private static b_2 instance;

    public final RequestManagerRetriever g = new RequestManagerRetriever(this);

    protected b_2() {
    }

    public static b_2 b(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }
}
