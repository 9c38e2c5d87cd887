@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Continuation that runs [block] with [receiver] on its first resumption
 * and hands back the block's result on the second.
 */
class CoroutineInvoker(
    completion: Continuation<Any?>,
    val receiver: Continuation<Any?>,
    val block: (Continuation<Any?>, Continuation<Any?>) -> Any?
) : RestrictedContinuationImpl(completion) {

    var label = 0

    /**
     * label 0 runs the block, label 1 returns the block's result, and any later resumption throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            label = 2
            return result.getOrThrow()
        }
        label = 1
        // A failed start is rethrown here, before the block runs.
        result.getOrThrow()
        // Passing this as the continuation makes a suspended block resume here with label 1.
        return block.invoke(receiver, this)
    }
}
