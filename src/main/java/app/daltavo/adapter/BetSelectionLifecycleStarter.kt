package app.daltavo.adapter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment

class BetSelectionLifecycleStarter(private val fragment: DaltaVoFragment) {
    suspend fun start() {
        // Cart state is collected only while the view is visible, and a fresh collection starts on
        // each restart.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            BetSelectionCollector(fragment).run()
        }
    }
}
