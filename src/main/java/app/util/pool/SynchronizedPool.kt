package app.util.pool

/**
 * Synchronized pool of objects.
 *
 * @param T The pooled type.
 *
 * @property maxPoolSize Max pool size
 * (throws [IllegalArgumentException] if not greater than zero).
 *
 * @constructor Creates a new instance.
 *
 * @param maxPoolSize The max pool size.
 *
 * @throws IllegalArgumentException If the max pool size is not greater than zero.
 */
@Suppress("UNUSED")
class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {
    /**
     * Only acquire and release take this lock; add is inherited unsynchronized.
     */
    private val lock = Any()

    override fun acquire(): T? = synchronized(lock) {
        return@synchronized super.acquire()
    }

    /**
     * The duplicate check and the insert run under one lock, so concurrent releases cannot both
     * pass the check.
     */
    override fun release(instance: T): Boolean = synchronized(lock) {
        return@synchronized super.release(instance)
    }
}
