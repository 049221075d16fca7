/*
 * A single-method source of values, wrapped by the helpers in Suppliers.
 */
package lib.common.base.util.core.supplier;

public interface ValueSupplier<T> {

    T get();
}
