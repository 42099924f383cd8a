// Stand-in for com.bumptech.glide.RequestManager under its short compiled name (Glide 4 needs AndroidX
// and is not served as a jar): b is the Glide, c_4 the context.
package d.b.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

public class i {
    public final Glide b;
    public final Context c_4;

    public i(Glide glide, Context context) {
        b = glide;
        c_4 = context;
    }

    public h load(String model) {
        h builder = new h(b, this, Drawable.class, c_4);
        builder.G = model;
        builder.J = true;
        return builder;
    }
}
