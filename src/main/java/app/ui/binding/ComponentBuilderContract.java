/*
 * Both setters return the builder, so calls can chain before build.
 */
package app.ui.binding;

public interface ComponentBuilderContract {
    ComponentBuilderContract setScheduler(Scheduler scheduler);

    ComponentBuilderContract setDependencyProvider(DependencyProvider dependencyProvider);

    Object build();
}
