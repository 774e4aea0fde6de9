/*
 * Caches the first value from a wrapped provider and returns it on every later get, using
 * double-checked locking on the volatile instance field. Once a value is stored, the delegate is
 * cleared so it is not called again.
 */
package app.injection;

import components.ProviderBinding;
import providers.Provider;

public final class ScopedProvider<T> implements Provider<T> {

    /**
     * A sentinel distinct from any provided value, so a null result can still be cached.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Object instance = UNINITIALIZED;

    public volatile Provider<T> delegate;

    public ScopedProvider(ProviderBinding delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
        Object result = instance;
        if (result == UNINITIALIZED) { // Not initialized or currently being initialized.
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // A get call made from inside delegate.get() on the same thread re-enters the
                    // lock and may already have stored an instance.
                    assertSameInstance(instance, result);
                    instance = result;
                    delegate = null;
                }
            }
        }
        return (T) result;
    }

    // Fails when a recursive call already stored an instance that differs from the new result.
    public static void assertSameInstance(Object instance, Object result) {
        boolean recursiveInitialize = instance != UNINITIALIZED;
        if (recursiveInitialize && (instance != result)) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning"
                    + " different results: " + instance + " & " + result + ". This is likely due"
                    + " to a circular dependency.");
        }
    }
}
