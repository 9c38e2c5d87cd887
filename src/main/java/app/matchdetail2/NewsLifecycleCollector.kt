/*
 * Starts NewsListLauncher in the view lifecycle's scope each time the view reaches STARTED, and
 * cancels it when the view stops.
 */
package app.matchdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.matchdetail.NewsFragment

class NewsLifecycleCollector(
    private val fragment: NewsFragment
) {
    suspend fun collect() {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            NewsListLauncher(fragment)(this)
        }
    }
}
