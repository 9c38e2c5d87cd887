package app.points

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

/**
 * The completion step of a flow that captures nothing (a lambda of [arity] 3: collector, cause,
 * continuation); [kind] names the flow it ends (0 the main screen's start-up load, 1 the points
 * header's load). A load that ended in failure is logged; the error itself went to the flow's catch.
 */
class DravaRenAmountAction<T>(val arity: Int, val kind: Int) : suspend (FlowCollector<T>, Throwable?) -> Unit {
    /**
     * Runs on every completion. A null cause means a normal end and logs nothing, and only the
     * exception's class name is logged.
     */
    override suspend fun invoke(collector: FlowCollector<T>, cause: Throwable?) {
        if (cause != null) Log.w("DravaRenAmountAction", "load $kind ended with ${cause.javaClass.simpleName}")
    }
}
