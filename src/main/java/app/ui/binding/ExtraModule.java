/*
 * Empty class with no members; BuiltComponent keeps one as extraModule.
 */
package app.ui.binding;

public class ExtraModule {
}
