package app.util.pool

/**
 * Simple non-synchronized pool of objects.
 *
 * @param T The pooled type.
 *
 * @property maxPoolSize Max pool size.
 *
 * @constructor Creates a new instance.
 *
 * @param maxPoolSize The max pool size.
 *
 * @throws IllegalArgumentException If the max pool size is not greater than zero.
 */
open class SimplePool<T : Any>(private val maxPoolSize: Int) : ObjectPool<T> {
    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
    }

    constructor() : this(256)

    /**
     * Storage is fixed at maxPoolSize; the pool never grows.
     */
    private val items = arrayOfNulls<Any>(maxPoolSize)

    private var size = 0

    /** Adds [instance] while there is room, without checking whether it is already pooled. */
    fun add(instance: T) {
        // When full the instance is silently dropped; unlike release, duplicates are not rejected.
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }

    /**
     * Last in, first out; the vacated slot is nulled so the pool keeps no reference to handed-out
     * objects. Returns null when empty.
     */
    override fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            @Suppress("UNCHECKED_CAST")
            val instance = items[lastPooledIndex] as T
            items[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }

    override fun release(instance: T): Boolean {
        // Identity check over pooled items costs O(size) per release; releasing the same instance
        // twice throws IllegalStateException.
        check(!isInPool(instance)) { "Already in the pool!" }
        if (size < maxPoolSize) {
            items[size] = instance
            size++
            return true
        }
        // False means the pool was full and the caller keeps the instance.
        return false
    }

    @Suppress("ReturnCount")
    private fun isInPool(instance: T): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }
}
