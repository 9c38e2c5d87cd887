/*
 * While the view lifecycle is at least CREATED, this feeds aiPrediction into an
 * AiPredictionEventCollector. repeatOnLifecycle cancels the collection below that state and
 * restarts it on return.
 */
package app.matchdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.matchdetail.AiPredictionFragment

suspend fun AiPredictionLifecycleLauncher(aiPredictionFragment: AiPredictionFragment) {
    with(aiPredictionFragment) {
        with(viewLifecycleOwner) {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                matchDetailsViewModel.aiPrediction.collect(AiPredictionEventCollector(aiPredictionFragment))
            }
        }
    }
}
