// Stand-in for androidx.core.content.res.ResourcesCompat (AndroidX is not served as a jar).
package androidx.core.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * 81: Does nothing when no drawer has this gravity, where AndroidX throws an
 * IllegalArgumentException. The drawer also hides at once, with no slide, so onDrawerSlide and
 * onDrawerStateChanged are never called.
 */
public class ResourcesCompat {
    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
