/*
 * Marker interface with no methods; BuiltComponent keeps one as appModule.
 */
package app.ui.binding;

public interface AppModule {
}
