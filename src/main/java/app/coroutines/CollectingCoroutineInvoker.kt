@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation with its own context that runs [block] with [receiver] on its first
 * resumption and hands back the block's result on the second.
 */
class CollectingCoroutineInvoker(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val block: (Continuation<Any?>, Continuation<Any?>) -> Any?,
    val receiver: Continuation<Any?>
) : ContinuationImpl(completion, context) {

    var label = 0

    /**
     * The states are the same as in CoroutineInvoker: 0 runs the block, 1 returns its result, and
     * 2 means done.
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
        // A failed resumption is rethrown before the block is invoked.
        result.getOrThrow()
        // This continuation carries its own context into the block, and the block's suspension
        // returns here.
        return block.invoke(receiver, this)
    }
}
