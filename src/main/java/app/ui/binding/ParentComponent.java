package app.ui.binding;

/**
 * Memberless interface; BuiltComponent stores one as its parentComponent field.
 */
public interface ParentComponent {
}
