/*
 * Interface that declares no methods; it serves only as a type.
 */
package app.ui.binding;

public interface DataSource {
}
