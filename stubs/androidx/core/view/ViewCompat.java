// Stand-in for androidx.core.view.ViewCompat (AndroidX is not served as a jar): the one constant used.
package androidx.core.view;

public class ViewCompat {
    public static final int MEASURED_STATE_MASK = 0xff000000;

    protected ViewCompat() {
    }
}
