/*
 * Keeps released objects in a list for reuse. acquire pops the most recently released one, or
 * calls create when the list is empty. Both calls lock the pool instance.
 */
package unnamed

/**
 * 对象池
 */
internal abstract class ObjectPool2<T> {

    val pool = ArrayList<T>()

    @Synchronized
    fun acquire(): T {
        return if (pool.isEmpty()) {
            create()
        } else {
            pool.removeAt(pool.size - 1)
        }
    }

    abstract fun create(): T
    abstract fun reset(item: T)

    @Synchronized
    fun release(item: T) {
        // contains uses equals, so releasing an item that is already pooled skips both the reset
        // and the add.
        if (!pool.contains(item)) {
            reset(item)
            pool.add(item)
        }
    }

}
