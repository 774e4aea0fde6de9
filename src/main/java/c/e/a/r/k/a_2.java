package c.e.a.r.k;

import android.util.Log;

/**
 * Pool helpers: pools handed out here refill from a factory when empty and keep a pooled flag on
 * instances of d_2.
 */
public final class a_2 {

    public interface b_2<T> {
        /**
         * Create a new instance of T.
         */
        T a();
    }

    public interface e_2<T> {
        /**
         * Reset the state of the given object so that it can be reused.
         */
        void a(T p0);
    }

    /**
     * Shared resetter that leaves objects unchanged; since it ignores its argument, one instance
     * serves every type.
     */
    public static final e_2<Object> a = new e_2<Object>() {
        @Override
        public void a(Object object) {
            // Do nothing.
        }
    };

    @SuppressWarnings("unchecked")
    public static <T extends d_2> b.i.i.c_2<T> a(int size, b_2<T> factory) {
        b.i.i.c_2<T> pool = new b.i.i.e_2<>(size);
        // This unchecked cast is sound only because the resetter never touches its argument.
        e_2<T> resetter = (e_2<T>) a;
        return new c_2<>(pool, factory, resetter);
    }

    public static final class c_2<T> implements b.i.i.c_2<T> {

        public final b_2<T> a;
        public final e_2<T> b;
        public final b.i.i.c_2<T> c_4;

        public c_2(b.i.i.c_2<T> pool, b_2<T> factory, e_2<T> resetter) {
            this.c_4 = pool;
            this.a = factory;
            this.b = resetter;
        }

        @Override
        public T b() {
            T result = c_4.b();

            // An empty pool falls back to the factory, so b() returns a new object when the pool
            // yields none.
            if (result == null) { //Create new object
                result = a.a();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // The flag is cleared on every object handed out, whether new or reused.
            if (result instanceof d_2) {
                ((c.e.a.r.k.d_2.b_2) ((d_2) result).g()).a = false; //Reset the flag
            }
            return result;
        }

        @Override
        public boolean a(T instance) {
            // Order on release: flag set, resetter run, then handed to the wrapped pool, whose
            // result is returned.
            if (instance instanceof d_2) {
                ((c.e.a.r.k.d_2.b_2) ((d_2) instance).g()).a = true; // Set as pooled
            }
            b.a(instance);
            return c_4.a(instance);
        }
    }


    public interface d_2 {
        /**
         * Returns the state object whose flag marks the instance as pooled.
         */
        c.e.a.r.k.d_2 g();
    }

}
