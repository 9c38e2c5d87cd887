package app.selection

import java.util.concurrent.atomic.AtomicInteger

/**
 * Orders the requests of one kind: each request takes the next sequence number, and only the
 * latest one may change the screen's state, so an earlier request that answers last is ignored.
 */
class RequestGate {
    /** The latest sequence number handed out. */
    val counter = AtomicInteger(0)

    /**
     * Atomic, so concurrent callers always get distinct numbers.
     */
    fun nextSequence(): Int = counter.incrementAndGet()

    /**
     * Example: two requests take 1 and 2. When request 1 answers, the counter is 2, so its answer
     * is dropped.
     */
    fun isCurrent(sequence: Int): Boolean = counter.get() == sequence

    /** Whether [sequence] is still the latest request (and may show its loading state). */
    fun tryAcquire(sequence: Int): Boolean = isCurrent(sequence)
}
