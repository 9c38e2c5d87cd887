/*
 * Runs ResultFetcher inside a child scope, so all of its work finishes before the single result is
 * emitted.
 */
package app.viewmodel.flow

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class UserQueryFlow(private val q: Map<*,*>) {
    suspend operator fun invoke(collector: FlowCollector<String>) {
        collector.emit(coroutineScope { ResultFetcher(q).invoke(this) })
    }
}
