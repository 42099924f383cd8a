package app.ui.binding;

/**
 * Declares no methods; any class can implement it as a tag.
 */
public interface SessionOptions {
}
