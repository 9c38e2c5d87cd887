/*
 * Wraps a one-argument function as a LiveData Observer that passes each new value straight to it.
 * Equality and hashCode go through the wrapped function, so any Observer that is also a
 * FunctionAdapter around the same function counts as equal.
 */
package com.tt.tosport.ui.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ProfileFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
