/*
 * Supplies, by kind, one of three TeamDetailActivity objects: 0 inflates its view binding, 1
 * returns its ViewModelStore, and any other value returns its default creation extras.
 */
package app.teamdetail3

import com.tt.tosport.databinding.ActivityTeamDetailBinding
import com.tt.tosport.ui.teamdetail.TeamDetailActivity

class TeamDetailBindingProvider(private val activity: TeamDetailActivity, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any = when (kind) {
        0 -> ActivityTeamDetailBinding.inflate(activity.layoutInflater)
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
