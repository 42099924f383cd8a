// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX is not served as a jar): a
// ScrollView over one vertical LinearLayout that holds a view for every adapter position, in rows
// of the grid's span count. Nothing is recycled.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    private final LinearLayout content;
    private final List<z> holders = new ArrayList<>();
    private final List<l> decorations = new ArrayList<>();
    private final w state = new w();
    private GridLayoutManager layoutManager;
    private e_2<z> adapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    public void addItemDecoration(l decoration) {
        decorations.add(decoration);
        rebuild();
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(e_2<?> adapter) {
        if (this.adapter != null) {
            this.adapter.a_4.unregisterObserver(this);
        }
        this.adapter = (e_2<z>) adapter;
        if (adapter != null) {
            adapter.a_4.registerObserver(this);
        }
        rebuild();
    }

    /** Every item gets its own view here, so a fixed size changes nothing. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** Creates and binds a view for every position. */
    private void rebuild() {
        content.removeAllViews();
        holders.clear();
        if (adapter == null) {
            return;
        }
        int span = layoutManager == null ? 1 : Math.max(1, layoutManager.getSpanCount());
        LinearLayout row = null;
        for (int position = 0; position < adapter.a(); position++) {
            if (position % span == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setWeightSum(span);
                content.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            z holder = adapter.e(this, adapter.c(position));
            holders.add(holder);
            adapter.d(holder, position);
            row.addView(holder.itemView, itemParams(holder.itemView));
        }
    }

    /** The item's own height and margins, one equal share of the row's width, plus the decorations' offsets. */
    private LinearLayout.LayoutParams itemParams(View itemView) {
        ViewGroup.LayoutParams old = itemView.getLayoutParams();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, old != null ? old.height : LayoutParams.WRAP_CONTENT, 1f);
        if (old instanceof MarginLayoutParams) {
            MarginLayoutParams margins = (MarginLayoutParams) old;
            params.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
        }
        Rect offsets = new Rect();
        for (l decoration : decorations) {
            offsets.setEmpty();
            decoration.d(offsets, itemView, this, state);
            params.leftMargin += offsets.left;
            params.topMargin += offsets.top;
            params.rightMargin += offsets.right;
            params.bottomMargin += offsets.bottom;
        }
        return params;
    }

    /** Binds the existing views of the positions again. */
    private void rebind(int start, int count) {
        for (int position = start; position < start + count && position < holders.size(); position++) {
            adapter.d(holders.get(position), position);
        }
    }

    /** Adapter */
    public abstract static class e_2<VH extends z> {
        /** mObservable */
        public final AdapterDataObservable a_4 = new AdapterDataObservable();

        /** getItemCount */
        public abstract int a();

        /** getItemViewType */
        public int c(int position) {
            return 0;
        }

        /** onCreateViewHolder */
        public abstract VH e(ViewGroup parent, int viewType);

        /** onBindViewHolder */
        public abstract void d(VH holder, int position);
    }

    /** The RecyclerViews an adapter is set on. */
    public static class AdapterDataObservable extends Observable<RecyclerView> {
        /** notifyChanged */
        public void a() {
            for (RecyclerView view : new ArrayList<>(mObservers)) {
                view.rebuild();
            }
        }

        /** notifyItemRangeChanged */
        public void b(int positionStart, int itemCount) {
            for (RecyclerView view : new ArrayList<>(mObservers)) {
                view.rebind(positionStart, itemCount);
            }
        }
    }

    /** ViewHolder */
    public abstract static class z {
        public final View itemView;

        public z(View itemView) {
            this.itemView = itemView;
        }
    }

    /** ItemDecoration */
    public abstract static class l {
        /** getItemOffsets */
        public void d(Rect outRect, View view, RecyclerView parent, w state) {
        }
    }

    /** State */
    public static class w {
    }
}
