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
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final State state = new State();
    private GridLayoutManager layoutManager;
    private Adapter<ViewHolder> adapter;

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

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        rebuild();
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.mObservable.unregisterObserver(this);
        }
        this.adapter = (Adapter<ViewHolder>) adapter;
        if (adapter != null) {
            adapter.mObservable.registerObserver(this);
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
        // With no layout manager, every item gets its own row, where AndroidX lays out nothing. A
        // span count below 1 is taken as 1.
        int span = layoutManager == null ? 1 : Math.max(1, layoutManager.getSpanCount());
        LinearLayout row = null;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            if (position % span == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setWeightSum(span);
                content.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            holders.add(holder);
            adapter.onBindViewHolder(holder, position);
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
        // Decoration offsets are added to the margins once, when the view is built. AndroidX asks
        // for them again at each layout, so here a change in offsets shows only after a rebuild.
        Rect offsets = new Rect();
        for (ItemDecoration decoration : decorations) {
            offsets.setEmpty();
            decoration.getItemOffsets(offsets, itemView, this, state);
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
            // The old holder is bound again even if getItemViewType now gives another type, where
            // AndroidX binds a holder of the new type.
            adapter.onBindViewHolder(holders.get(position), position);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    /** The RecyclerViews an adapter is set on. */
    public static class AdapterDataObservable extends Observable<RecyclerView> {
        public void notifyChanged() {
            for (RecyclerView view : new ArrayList<>(mObservers)) {
                view.rebuild();
            }
        }

        public void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (RecyclerView view : new ArrayList<>(mObservers)) {
                view.rebind(positionStart, itemCount);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    public static class State {
    }
}
