/*
 * Keeps reusable objects in a fixed-capacity array used as a stack. acquire pops the most recently
 * released item, or returns null when the pool is empty. release pushes an item and silently drops
 * it once the array is full. releaseChecked also throws on an item already in the pool by
 * identity, and reports whether it stored the item.
 */
package util.pool

public open class SimplePool<T : Any>(maxPoolSize: Int) {
    private val items: Array<Any?>

    private var size = 0

    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls(maxPoolSize)
    }

    constructor() : this(256)

    open fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex: Int = size - 1
            val instance = items[lastPooledIndex] as T
            // Clearing the slot keeps the pool from holding on to an object it has handed out.
            items[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }

    open fun release(instance: T) {
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }

    open fun releaseChecked(instance: T): Boolean {
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < items.size) {
            items[size] = instance
            size += 1
            return true
        }
        return false
    }

    private fun isInPool(instance: T): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }
}
