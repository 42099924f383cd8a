/*
 * Memberless interface; set through setDependencyProvider and stored by BuiltComponent.
 */
package app.ui.binding;

public interface DependencyProvider {
}
