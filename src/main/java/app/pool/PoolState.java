/*
 * Abstract base. DefaultState adds a single mutable released flag, which is false until set.
 */
package app.pool;

// Pool bookkeeping a Poolable carries.
public abstract class PoolState {
    public static final class DefaultState extends PoolState {
        public boolean released;
    }
}
