package app.ui.binding;

/**
 * Empty class with no members; BuiltComponent keeps one as sharedModule.
 */
public class SharedModule {
}
