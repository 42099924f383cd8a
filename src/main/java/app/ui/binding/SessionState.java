package app.ui.binding;

/**
 * Memberless interface; it bounds the type parameter of LooperSession.
 */
public interface SessionState {
}
