package app.ui.binding;

/**
 * Memberless interface; passed through setScheduler and stored by BuiltComponent.
 */
public interface Scheduler {
}
