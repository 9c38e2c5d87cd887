package store

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref

/**
 * Provides the [Updater] for the data store.
 * Accepts an existing [Mutex] to be used internally for locking when [update]
 * is called.
 * When the transform returns a value that is not equal to the current one,
 * it is written through the owner and then kept in the ref.
 */
class DataStoreUpdater(
	private val dataStore: Mutex,
	private val lock: Ref.BooleanRef,
	private val ref: Ref.ObjectRef<Any?>,
	private val owner: DataStoreHolder
) : Updater {

	/**
	 * Holding the mutex makes the read, compare and write one step, so concurrent updates cannot
	 * both compare against the same old value. Returns the value held afterwards, which is the old
	 * one when nothing changed.
	 */
	override suspend fun update(transform: Update) =
		dataStore.withLock {
			// Updates are only allowed until initialization is complete.
			check(!lock.element) {
				"InitializerApi.updateData should not be called after initialization " +
						"is complete."
			}
			// Take the current value and let transform work on it.
			val newValue = transform(ref.element)
			// Only write when the transform produced a different value.
			if (newValue != ref.element) {
				// Written before the ref is updated, so if writeData throws, the ref still holds
				// the last value that was written.
				owner.writeData(newValue)
				// Updated value was not the same, update the "ref"
				ref.element = newValue
			}
			// Return the current value.
			ref.element
		}
}
