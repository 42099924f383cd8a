/*
 * Adds nothing to Future; Provider.create and ComponentRegistry.submit return it.
 */
package app.ui.binding;

import java.util.concurrent.Future;

public interface FutureResult<T> extends Future<T> {
}
