/*
 * Not synchronized. count is both the number of stored items and the index of the next free slot.
 */
package pool;

/**
 * Keeps up to size released objects on a stack; acquire gives null when empty, release false when
 * full.
 */
public class BoundedPool<T> implements Pool<T> {
    private final Object[] items;
    private int count;

    public BoundedPool(int size) {
        items = new Object[size];
    }

    @SuppressWarnings("unchecked")
    @Override
    public T acquire() {
        if (count == 0) {
            return null;
        }
        T item = (T) items[--count];
        // Clearing the slot drops the pool's reference, so only the caller holds the returned
        // object.
        items[count] = null;
        return item;
    }

    @Override
    public boolean release(T instance) {
        // A zero-size pool refuses every release, and acquire on it always gives null.
        if (count == items.length) {
            return false;
        }
        items[count++] = instance;
        return true;
    }
}
