/*
 * Reuses Poolable objects: acquire takes a pooled object or builds a new one through create, and
 * release keeps returned objects only while fewer than 20 are held.
 */
package unnamed;

import java.util.Queue;

public abstract class ObjectPool<T extends Poolable> {
    private static final int POOL_MAX_SIZE = 20;

    public final Queue<T> pool;

    public ObjectPool() {
        pool = CollectionUtil.createQueue(POOL_MAX_SIZE);
    }

    public T acquire() {
        T t = pool.poll();
        if (t == null) {
            t = create();
        }
        return t;
    }

    public void release(T t) {
        if (pool.size() < POOL_MAX_SIZE) {
            pool.offer(t);
        }
    }

    public abstract T create();
}
