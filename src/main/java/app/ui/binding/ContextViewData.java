/*
 * Both references are final and set only by the constructor; ContextViewCallable creates a new
 * instance on every call.
 */
package app.ui.binding;

import android.content.Context;
import android.view.View;

/**
 * The context and parent view that a ContextViewFactory was made with.
 */
public final class ContextViewData {
    public final Context context;
    public final View parentView;

    public ContextViewData(Context context, View parentView) {
        this.context = context;
        this.parentView = parentView;
    }
}
