/*
 * Holds a context, data source and parent view group for building context view data. Each create()
 * call submits a ContextViewCallable built from this factory to the component registry and returns
 * the registry's future.
 */
package app.ui.binding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class ContextViewFactory implements Provider<ContextViewData> {
    public final ComponentRegistry componentRegistry;
    public final Context context;
    public final DataSource dataSource;
    public final View parentView;

    public ContextViewFactory(ComponentRegistry componentRegistry, Context context, DataSource dataSource, ViewGroup viewGroup) {
        this.componentRegistry = componentRegistry;
        this.context = context;
        this.dataSource = dataSource;
        this.parentView = viewGroup;
    }

    @Override
    public final FutureResult<ContextViewData> create() {
        // A new callable is submitted on every call, and no result is cached between calls.
        return this.componentRegistry.submit(new ContextViewCallable(this));
    }
}
