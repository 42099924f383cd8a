// Stand-in for androidx.core.content.res.ResourcesCompat under its compiled name b.a.a.a.a (AndroidX
// is not served as a jar).
package b.a.a.a;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class a {
    /** getDrawable */
    public static Drawable u(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
