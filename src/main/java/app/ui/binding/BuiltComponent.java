/*
 * A plain holder of ten final references set once by its constructor: the parent component, seven
 * modules, the dependency provider and the scheduler. Nothing is validated here, so a null
 * argument simply stays null in its field. Each parameter has its own distinct type, so passing
 * two non-null arguments in swapped positions does not compile.
 */
package app.ui.binding;

/**
 * The component that ComponentBuilder builds; it holds the modules it was built with.
 */
public final class BuiltComponent {
    public final ParentComponent parentComponent;
    public final CoreModule coreModule;
    public final BaseModule baseModule;
    public final CommonModule commonModule;
    public final SharedModule sharedModule;
    public final AppModule appModule;
    public final NetworkModule networkModule;
    public final ExtraModule extraModule;
    public final DependencyProvider dependencyProvider;
    public final Scheduler scheduler;

    // The last argument only marks this constructor; it is not stored.
    public BuiltComponent(ParentComponent parentComponent, CoreModule coreModule, BaseModule baseModule, CommonModule commonModule, SharedModule sharedModule, AppModule appModule, NetworkModule networkModule, ExtraModule extraModule, DependencyProvider dependencyProvider, Scheduler scheduler, Object token) {
        this.parentComponent = parentComponent;
        this.coreModule = coreModule;
        this.baseModule = baseModule;
        this.commonModule = commonModule;
        this.sharedModule = sharedModule;
        this.appModule = appModule;
        this.networkModule = networkModule;
        this.extraModule = extraModule;
        this.dependencyProvider = dependencyProvider;
        this.scheduler = scheduler;
    }
}
