/*
 * Wraps a function that takes a nullable value as a lifecycle `Observer`. `onChanged` forwards
 * each value to that function, and `equals` and `hashCode` both depend on the wrapped function.
 */
package com.tt.tosport.ui.matchdetail

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class TeamLineUpFragmentSamAndroidxLifecycleObserverClosure0<T : Any>(
    private val function: (T?) -> Unit
) : Observer<T?>, FunctionAdapter {
    override fun onChanged(value: T?) = function(value)

    // 包装同一个函数的观察者视为相等
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false

    /**
     * The hash comes from the same delegate that `equals` compares, so wrappers that are equal
     * also hash the same.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
    override val functionDelegate: Function<*> = function
}
