/*
 * Wraps a two-argument function reference named createSegment as a callable object. Invoking it
 * builds a new SemaphoreSegment from the given index and previous segment, passing zero as the
 * third argument.
 */
package l3

import kotlin.jvm.internal.FunctionReferenceImpl

class g_2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Long, SemaphoreSegment?) -> SemaphoreSegment {

    override fun invoke(p1: Long, p2: SemaphoreSegment?): SemaphoreSegment {
        i.a
        return SemaphoreSegment(p1, p2, 0)
    }

    companion object {
        /**
         * h is the single shared instance, with arity 2 and flags 1.
         */
        @JvmField
        val h = g_2(
            2, i::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1
        )
    }
}
