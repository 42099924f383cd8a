/*
 * Has a single abstract method, so a lambda can implement accept.
 */
package app.ui.binding;

public interface BundleConsumer {
    void accept(Object obj);
}
