package app.ui.binding;

/**
 * Memberless interface; BuiltComponent keeps an implementation as its networkModule.
 */
public interface NetworkModule {
}
