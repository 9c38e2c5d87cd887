package store

/**
 * Routes queued requests from the owner's message queue; a read is skipped when the state it was
 * made for has already been replaced.
 */
class EventDispatchContinuation(private val owner: DataStoreHolder) {

	suspend operator fun invoke(event: Request2) {
		when (event) {

			// A read was requested.
			is ReadRequest -> when (val s = owner.stateFlow.value) {

				// Nothing to read.
				is LoadingState -> Unit

				// Read again only if the state is still the one the request was made for.
				is ReadyState -> if (s === event.state) {
					owner.readState()
				}

				// Idle, start reading.
				IdleState -> owner.readState()

				// Already in final state so no read can happen.
				is DataStoreError -> throw
				// Once the store holds an error it stays there, so a read request arriving then is
				// a failure rather than a no-op.
				IllegalStateException("Can't read in final state.")
			}

			// A write was requested.
			is WriteRequest ->
				owner.handleWrite(event)
		}
	}

}
