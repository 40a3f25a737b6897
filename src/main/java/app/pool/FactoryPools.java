package app.pool;

import android.util.Log;

import pool.BoundedPool;
import pool.Pool;

/**
 * Builds object pools from a size and a factory. create wraps a BoundedPool in ManagedPool, which
 * makes a new instance when the pool is empty and keeps a Poolable's released flag in step with
 * acquire and release. The resetter runs on every release before the object goes back to the
 * delegate.
 */
public final class FactoryPools {

    public static <T extends Poolable> Pool<T> create(int size, Factory<T> factory) {
        // The double cast lets one shared no-op resetter serve every T, and it holds at runtime
        // because reset ignores its argument.
        return new ManagedPool<>(new BoundedPool<T>(size), factory,
                (Resetter<T>) (Resetter<?>) NO_OP_RESETTER);
    }

    public static final Resetter<Object> NO_OP_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };

    /**
     * Called only when the delegate pool has nothing to hand out.
     */
    public interface Factory<T> {
        T newInstance();
    }

    /**
     * getPoolState must return a PoolState.DefaultState, since ManagedPool casts it to that type
     * when setting the flag.
     */
    public interface Poolable {
        PoolState getPoolState();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    public static final class ManagedPool<T> implements Pool<T> {
        public final Resetter<T> resetter;
        public final Factory<T> factory;
        public final Pool<T> delegate;

        public ManagedPool(Pool<T> delegate, Factory<T> factory,
                Resetter<T> resetter) {
            this.delegate = delegate;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = delegate.acquire();
            if (result == null) {
                // Creation bypasses the bounded pool, so the size limits how many objects are
                // stored, not how many exist.
                result = factory.newInstance();
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }
            // Pooled and newly made instances alike are marked as in use.
            if (result instanceof Poolable) {
                ((PoolState.DefaultState) ((Poolable) result).getPoolState()).released = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((PoolState.DefaultState) ((Poolable) instance).getPoolState()).released = true;
            }

            // Reset happens on every release, even when the delegate then declines the instance,
            // and the released flag is set to true either way.
            resetter.reset(instance);

            // The return value is whatever the delegate reports for taking the instance back.
            return delegate.release(instance);
        }
    }

    private static final String TAG = "FactoryPools";
}
