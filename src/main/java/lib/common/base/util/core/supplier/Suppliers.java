/*
 * Wraps a ValueSupplier either to cache its first result (memoize) or only to serialize calls to
 * it. Both wrappers lock on their own instance.
 */
package lib.common.base.util.core.supplier;

public final class Suppliers {

    private Suppliers() {
    }

    /**
     * Computes the value on the first get() and returns that same value after.
     */
    public static <T> ValueSupplier<T> memoize(final ValueSupplier<T> delegate) {
        return new ValueSupplier<T>() {
            private boolean computed;
            private T value;

            @Override
            public synchronized T get() {
                // The computed flag, not a null check, marks the first call, so a null result is
                // cached too. If delegate.get() throws, computed stays false and the next call
                // tries again.
                if (!computed) {
                    value = delegate.get();
                    computed = true;
                }
                return value;
            }
        };
    }

    public static <T> ValueSupplier<T> synchronizedSupplier(final ValueSupplier<T> delegate) {
        return new ValueSupplier<T>() {
            @Override
            public synchronized T get() {
                return delegate.get();
            }
        };
    }
}
