/*
 * Contract for reusing objects: acquire one, then release it back.
 */
package pool;

public interface Pool<T> {
    T acquire();

    boolean release(T instance);
}
