/*
 * Empty class with no members; BuiltComponent keeps one as coreModule.
 */
package app.ui.binding;

public class CoreModule {
}
