package store

import app.viewmodel.flow.SwitchCollector
import flowops.DropWhileCollector
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.t0_2
import kotlin.jvm.internal.Ref

/**
 * Takes care of handling the current input state
 * and subsequent checks of changes until collecting ends.
 */
class StateCollector(private val owner: DataStoreHolder) {

	suspend operator fun invoke(collector: FlowCollector<Any?>) {
		// Read once up front so the read request and the first collected value refer to the same
		// state.
		val initialInputState = owner.stateFlow.value

		// Request data readings if initial state was not loading.
		if (initialInputState !is LoadingState) {
			// A loading state already has a read under way, so queuing another would read twice.
			owner.messageQueue.offer(ReadRequest(initialInputState))
		}

		val initialState = Action(initialInputState, null)

		// A t0_2 collector carries a pending failure, which is rethrown here instead of
		// collecting.
		val firsts = when (collector) {
			is t0_2 -> throw collector.h
			else -> SwitchCollector(collector, 5)
		}
		// new up the collector and use it to collect values.
		val switchSource = DropWhileCollector(
			Ref.BooleanRef(),
			firsts,
			initialState
		)
		// Suspends for as long as the downstream keeps collecting the state flow.
		owner.stateFlow.collect(switchSource)
	}
}
