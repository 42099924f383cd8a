package app.ui.binding;

/**
 * Empty class with no members; BuiltComponent keeps one as baseModule.
 */
public class BaseModule {
}
