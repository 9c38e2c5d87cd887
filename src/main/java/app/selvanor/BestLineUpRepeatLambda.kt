/*
 * Collects the view model's league best line-up flow into a LineUpEventCollector whenever the
 * fragment is at least started.
 */
package app.selvanor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.selvanor.SelvaNorMainFragment

suspend fun SelvaNorMainFragment.bestLineUpRepeat() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.leagueBestLineUp.collect(LineUpEventCollector(this@bestLineUpRepeat))
    }
}
