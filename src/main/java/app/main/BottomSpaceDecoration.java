package app.main;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BottomSpaceDecoration extends RecyclerView.l {
    public final int bottomSpace;

    public BottomSpaceDecoration(int bottomSpace) {
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void d(Rect outRect, View view, RecyclerView parent, RecyclerView.w state) {
        // Every item, including the last, gets the same bottom gap; the other sides of outRect are
        // left as they are.
        outRect.bottom = this.bottomSpace;
    }
}
