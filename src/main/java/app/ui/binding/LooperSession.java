package app.ui.binding;

/**
 * Generic marker interface whose type argument must implement SessionState.
 */
public interface LooperSession<T extends SessionState> {
}
