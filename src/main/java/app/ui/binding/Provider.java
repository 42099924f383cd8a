package app.ui.binding;

/**
 * Each create call hands back a FutureResult of type T.
 */
public interface Provider<T> {
    FutureResult<T> create();
}
