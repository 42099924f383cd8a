package app.ui.binding;

import java.util.concurrent.Callable;

/**
 * Runs submitted work and hands back its future result.
 */
public interface ComponentRegistry {
    <T> FutureResult<T> submit(Callable<T> task);
}
