/*
 * Empty class with no members; BuiltComponent keeps one as commonModule.
 */
package app.ui.binding;

public class CommonModule {
}
