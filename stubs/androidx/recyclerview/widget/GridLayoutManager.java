// Stand-in for androidx.recyclerview.widget.GridLayoutManager (AndroidX is not served as a jar):
// only the span count, which the stand-in RecyclerView lays its rows out by.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        // There is no check that spanCount is at least 1, where AndroidX throws.
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }
}
