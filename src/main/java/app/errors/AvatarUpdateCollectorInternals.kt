/*
 * Routes each emitted value by caseIndex: forward the first non-null entry of a layout value's
 * list, forward while keeping any downstream throwable, filter by a predicate, capture a matching
 * value, run an action before forwarding, pair values with a running index, or send
 * SharingCommand.START once. Each case casts target and payload to its own types, so a mismatched
 * pair throws ClassCastException. Any other caseIndex ignores the value.
 */
package app.errors

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/*
 * Moved aside from AvatarUpdateCollector: the cases the shrinker had merged into that collector
 * from library code (kotlinx.coroutines' onEach, first, take, withIndex and WhileSubscribed
 * collectors, the window-layout tracker of SlidingPaneLayout). They copy internals of served
 * libraries, nothing in the app builds them, and they stay out of the build
 * (tools/sources-exclude.txt, README).
 */
class AvatarUpdateCollectorInternals(val caseIndex: Int, val target: Any, val payload: Any) : FlowCollector<Any?> {
    /**
     * Always builds case 9: collector becomes target and transform becomes payload, and
     * transform's result is dropped.
     */
    constructor(collector: FlowCollector<Any?>, transform: suspend (Any?) -> Any?)
                : this(9, collector, transform)

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            2 -> {
                val layoutInfo = value as androidx.window.layout.M
                payload as androidx.slidingpanelayout.widget.d_2
                val obj = layoutInfo.a.firstOrNull { obj -> (obj as androidx.window.layout.j_2?) != null }
                val feature = obj as? androidx.window.layout.j_2
                if (feature != null) {
                    (target as FlowCollector<Any?>).emit(feature)
                }
            }

            5 -> {
                try {
                    (target as FlowCollector<Any?>).emit(value)
                } catch (th: Throwable) {
                    (payload as Ref.ObjectRef<Any?>).element = th
                    // Rethrows after storing, so the failure still reaches the upstream while the
                    // caller can read which throwable came from downstream.
                    throw th
                }
            }

            6 -> {
                val predicate = target as suspend (Any?) -> Any?
                if (predicate(value) as Boolean) {
                    (payload as FlowCollector<Any?>).emit(value)
                } else {
                    // A value failing the predicate leaves emit with the exception g3.a_2 builds
                    // from this collector, so the upstream's collect stops there.
                    throw g3.a_2(this)
                }
            }

            7 -> {
                val predicate = target as suspend (Any?) -> Any?
                if (predicate(value) as Boolean) {
                    val ref = payload as Ref.ObjectRef<Any?>
                    // The first accepted value is kept and the throw stops the upstream. Rejected
                    // values are skipped, and case 8 repeats these steps.
                    ref.element = value
                    throw g3.a_2(this)
                }
            }

            8 -> {
                val predicate = target as suspend (Any?) -> Any?
                if (predicate(value) as Boolean) {
                    val ref = payload as Ref.ObjectRef<Any?>
                    ref.element = value
                    throw g3.a_2(this)
                }
            }

            9 -> {
                val collector = target as FlowCollector<Any?>
                val action = payload as suspend (Any?) -> Any?

                action(value)
                // The action finishes before forwarding, so if the action throws, the value is
                // never emitted.
                collector.emit(value)

            }

            10 -> {
                val counter = payload as Ref.IntRef
                val index = counter.element
                // The counter advances before the check. The value at index Int.MAX_VALUE is still
                // emitted, the stored count then wraps to Int.MIN_VALUE, and the next call throws.
                counter.element = index + 1
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened")
                }
                val indexedValue = H2.A_2(index, value)
                (target as FlowCollector<Any?>).emit(indexedValue)
            }

            11 -> {
                emitStartOnce((value as Number).toInt())
            }

        }
    }

    // 数量大于 0 时只发送一次 START
    suspend fun emitStartOnce(requestId: Int) {
        // Zero and negatives return at once. For counts 0, 2, 5, START goes out only at 2.
        if (requestId <= 0) return
        val started = target as Ref.BooleanRef
        if (!started.element) {
            started.element = true
            (payload as FlowCollector<Any?>)
                .emit(SharingCommand.START)
        }
    }
}
