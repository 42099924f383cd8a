/*
 * Holds one static null check that fails naming the missing type.
 */
package common.shared;

public final class Checks {

    // Fails the build of a component whose required module was never set
    public static <T> void checkBuilderRequirement(T requirement, Class<T> type) {
        // A null value with CoreModule.class throws "app.ui.binding.CoreModule must be set"; any
        // non-null value returns silently.
        if (requirement == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
