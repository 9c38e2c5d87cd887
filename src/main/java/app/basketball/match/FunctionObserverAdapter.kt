/*
 * Wraps a Kotlin function as a LiveData Observer and forwards every emitted value to it. Equality
 * and hash code follow the wrapped function, so two adapters around the same function count as
 * equal when they are looked up or removed.
 */
package app.basketball.match

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(
    val variant: Int,
    val delegate: Function1<*, Unit>,
) : Observer<Any?>, FunctionAdapter {

    /**
     * The cast is unchecked, so the delegate must accept whatever type the observed data emits.
     */
    override fun onChanged(value: Any?) {
        (delegate as Function1<Any?, Unit>).invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = delegate

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return delegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }
}
