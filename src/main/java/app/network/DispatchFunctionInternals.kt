package app.network

/*
 * Moved aside from DispatchFunction: the kind the shrinker had merged into that function from
 * kotlinx.coroutines (the flow collector's context check, written against its renamed internals).
 * Nothing in the app constructs this kind; it stays out of the build (tools/sources-exclude.txt,
 * README).
 */

import kotlin.coroutines.CoroutineContext

/**
 * Used as a fold over the emitting context: p1 is the running count, p2 one element. Only kind 8
 * counts; other kinds return Unit.
 */
class DispatchFunctionInternals(private val target: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            8 -> {
                // Counts matching context elements; an emitting Job must be the collector's Job or a scoped child of it
                val acc = (p1 as Number).toInt()
                val element = p2 as CoroutineContext.Element
                val key = element.key
                // Looks up what the collector's context holds under the same key. A missing key
                // gives null.
                val expectedKey = (target as g3.B_2).i[key]
                // Only the Job element gets the parent walk; every other element must be the very
                // instance the collector's context holds under the same key.
                if (key === d3.v.i) {
                    val findOtherExpectedKey = expectedKey as d3.Y_2?
                    var parentJobMark: Any? = element as d3.Y_2?
                    while (true) {
                        // The walk ran out of parents. Null passes only when the collector's Job
                        // is also null.
                        if (parentJobMark == null) {
                            parentJobMark = null
                            break
                        }
                        if (parentJobMark === findOtherExpectedKey) break
                        // Only h3.t_2 jobs are walked upward. Any other job ends the walk where it
                        // stands and then fails unless it is the expected one.
                        if (parentJobMark !is h3.t_2) break
                        val parentHandle = d3.h0_2.i[parentJobMark as d3.h0_2] as d3.j_2?
                        parentJobMark = parentHandle?.getParent()
                    }
                    // Reaching the collector's Job, or both being null, passes the check; a null
                    // collector Job adds nothing to the count.
                    if (parentJobMark === findOtherExpectedKey) {
                        if (findOtherExpectedKey != null) acc + 1 else acc
                    } else {
                        throw IllegalStateException(
                            "Flow invariant is violated:" +
                            "\n\t\tEmission from another coroutine is detected." +
                            "\n\t\tChild of " + parentJobMark + ", expected child of " + findOtherExpectedKey +
                            ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited." +
                            "\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                } else if (element !== expectedKey) {
                    // Int.MIN_VALUE marks a mismatch so that the total can never equal the
                    // expected element count.
                    Int.MIN_VALUE
                } else {
                    // The same instance under the same key counts once.
                    acc + 1
                }
            }
            else -> Unit
        }
    }
}
