/*
 * Wraps a StateFlow so that collecting it picks one of several collector branches by a fixed
 * index. collect wraps the downstream collector in a SwitchCollector tagged with a branch number
 * derived from index, hands it to the source flow, and passes back either the suspension marker or
 * Unit.
 */
package app.viewmodel.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class FlowBranchSelector implements Flow {
    /**
     * Chosen at construction and never changed; it selects the branch number on every collect
     * call.
     */
    public final int index;
    public final StateFlow source;

    /**
     * The index is not range-checked here; values outside the listed cases are handled by the
     * default branch in collect.
     */
    public FlowBranchSelector(StateFlow source, int index) {
        this.index = index;
        this.source = source;
    }

    // From index 5 on, the collector branch used is one higher than the index.
    @Override
    public final Object collect(FlowCollector flowcollector, Continuation continuation) {
        // Mapping, traced: 0 to 4 keep their value, 5 gives 6, 6 gives 7, 7 gives 8, and any other
        // value, such as -1 or 12, falls to default and gives 9; branch number 5 is never
        // produced.
        switch (this.index) {
            case 0: {
                SwitchCollector cvar0 = new SwitchCollector(0, flowcollector);
                // A new SwitchCollector is made on each collect call, so separate collections do
                // not share one wrapper.
                Object value = source.collect(cvar0, continuation);
                // Returning COROUTINE_SUSPENDED tells the caller the collection has suspended and
                // will resume through the continuation; any other result means collection
                // finished, reported as Unit.
                return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : Unit.INSTANCE;
            }
            case 1: {
                SwitchCollector cvar1 = new SwitchCollector(1, flowcollector);
                Object value1 = source.collect(cvar1, continuation);
                return value1 == CoroutineSingletons.COROUTINE_SUSPENDED ? value1 : Unit.INSTANCE;
            }
            case 2: {
                SwitchCollector cvar2 = new SwitchCollector(2, flowcollector);
                Object value2 = source.collect(cvar2, continuation);
                return value2 == CoroutineSingletons.COROUTINE_SUSPENDED ? value2 : Unit.INSTANCE;
            }
            case 3: {
                SwitchCollector cvar3 = new SwitchCollector(3, flowcollector);
                Object value3 = source.collect(cvar3, continuation);
                return value3 == CoroutineSingletons.COROUTINE_SUSPENDED ? value3 : Unit.INSTANCE;
            }
            case 4: {
                SwitchCollector cvar4 = new SwitchCollector(4, flowcollector);
                Object value4 = source.collect(cvar4, continuation);
                return value4 == CoroutineSingletons.COROUTINE_SUSPENDED ? value4 : Unit.INSTANCE;
            }
            case 5: {
                SwitchCollector cvar5 = new SwitchCollector(6, flowcollector);
                Object value5 = source.collect(cvar5, continuation);
                return value5 == CoroutineSingletons.COROUTINE_SUSPENDED ? value5 : Unit.INSTANCE;
            }
            case 6: {
                SwitchCollector cvar6 = new SwitchCollector(7, flowcollector);
                Object value6 = source.collect(cvar6, continuation);
                return value6 == CoroutineSingletons.COROUTINE_SUSPENDED ? value6 : Unit.INSTANCE;
            }
            case 7: {
                SwitchCollector cvar7 = new SwitchCollector(8, flowcollector);
                Object value7 = source.collect(cvar7, continuation);
                return value7 == CoroutineSingletons.COROUTINE_SUSPENDED ? value7 : Unit.INSTANCE;
            }
            default: {
                SwitchCollector cvar8 = new SwitchCollector(9, flowcollector);
                Object value8 = source.collect(cvar8, continuation);
                return value8 == CoroutineSingletons.COROUTINE_SUSPENDED ? value8 : Unit.INSTANCE;
            }
        }
    }
}
