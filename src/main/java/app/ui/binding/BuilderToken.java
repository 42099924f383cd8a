/*
 * Declares no methods, so any class may implement it as a tag.
 */
package app.ui.binding;

public interface BuilderToken {
}
