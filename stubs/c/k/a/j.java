// Stand-in for androidx.fragment.app.FragmentManagerImpl under its compiled name c.k.a.j (AndroidX
// is not served as a jar).
package c.k.a;

import android.app.Activity;

public class j extends i {
    public j(Activity activity) {
        super(activity);
    }
}
