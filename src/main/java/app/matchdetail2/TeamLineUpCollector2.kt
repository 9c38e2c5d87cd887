/*
 * Runs TeamLineUpCollector's collection each time the fragment's view reaches STARTED, cancels it
 * when the view drops below STARTED, and suspends until the view lifecycle is destroyed.
 */
package app.matchdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.matchdetail.TeamLineUpFragment

//球员阵容 flow 收集器
class TeamLineUpCollector2(private val fragment: TeamLineUpFragment) {


    suspend fun collect() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            TeamLineUpCollector(fragment).collect()
        }
    }
}
