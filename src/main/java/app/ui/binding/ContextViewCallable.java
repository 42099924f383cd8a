/*
 * Each call reads the factory's context and parentView at that moment and wraps them in a new
 * ContextViewData, not values captured at construction.
 */
package app.ui.binding;

import java.util.concurrent.Callable;

public final class ContextViewCallable implements Callable<ContextViewData> {
    public final ContextViewFactory factory;

    public ContextViewCallable(ContextViewFactory factory) {
        this.factory = factory;
    }

    @Override
    public ContextViewData call() {
        return new ContextViewData(factory.context, factory.parentView);
    }
}
