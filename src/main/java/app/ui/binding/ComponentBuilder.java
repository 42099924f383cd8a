/*
 * Collects a parent component plus optional collaborators through chained setters. build() then
 * requires the app and network modules and assembles a BuiltComponent from them, the stored fields
 * and freshly created modules.
 */
package app.ui.binding;

public final class ComponentBuilder implements ComponentBuilderContract {
    public AppModule appModule;
    public DependencyProvider dependencyProvider;
    public NetworkModule networkModule;
    public final ParentComponent parentComponent;
    public Scheduler scheduler;

    // The token only marks this constructor; it is not stored.
    public ComponentBuilder(ParentComponent parentComponent, BuilderToken builderToken) {
        this.parentComponent = parentComponent;
    }

    @Override
    public final ComponentBuilderContract setScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    @Override
    public final ComponentBuilderContract setDependencyProvider(DependencyProvider dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
        return this;
    }

    @Override
    public final Object build() {
        // Only these two modules are checked here; the scheduler and dependency provider are
        // passed on even when they are still null.
        common.shared.Checks.checkBuilderRequirement(this.appModule, AppModule.class);
        common.shared.Checks.checkBuilderRequirement(this.networkModule, NetworkModule.class);
        // Each call creates new core, base, common, shared and extra modules, so only the stored
        // fields are reused across repeated builds.
        return new BuiltComponent(this.parentComponent, new CoreModule(), new BaseModule(), new CommonModule(), new SharedModule(), this.appModule, this.networkModule, new ExtraModule(), this.dependencyProvider, this.scheduler, null);
    }
}
