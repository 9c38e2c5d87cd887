/*
 * Wraps a lambda as a LiveData `Observer`: `onChanged` casts the lambda to a one-argument function
 * and calls it with each value. `equals` and `hashCode` depend only on the wrapped function, so
 * two adapters around the same lambda count as the same observer.
 */
package app.debugtools

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every value to [function]; equal to any observer adapting the same function.
 */
class FunctionObserver(
    val function: kotlin.jvm.internal.Lambda<*>,
    val kind: Int,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): kotlin.Function<*> {
        return when (kind) {
            else -> function as kotlin.Function<*>
        }
    }

    override fun onChanged(p1: Any?) {
        when (kind) {
            else -> {
                @Suppress("UNCHECKED_CAST") val r = function as (Any?) -> Any?
                r.invoke(p1)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            else -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            else -> function.hashCode()
        }
    }
}
