/*
 * Holds a reusable object pool. getInstance pops the most recently freed object or asks the
 * subclass for a new one, and freeInstance resets an object through a hook and then pushes it
 * back. Both methods lock on the pool.
 */
package com.wellatro.yddownload.download

abstract class AbstractPool<T>{
    val freeStack: ArrayList<T> = arrayListOf()

    @Synchronized
    fun getInstance(): T {
        return if (freeStack.isEmpty()) {
            this.newInstance()
        } else {
            freeStack.removeAt(freeStack.size - 1)
        }
    }

    @Synchronized
    fun freeInstance(instance: T) {
        // contains uses equals, so an object already in the stack is neither reset again nor
        // stored twice.
        if (!freeStack.contains(instance)) {
            onFreeInstance(instance)
            freeStack.add(instance)
        }
    }

    protected abstract fun newInstance(): T

    protected abstract fun onFreeInstance(t: T)
}
