/*
 * Returns, by kind, an inflated team detail binding (0), the activity's view model store (1), or
 * its default view model creation extras (any other kind).
 */
package app.teamdetail2

import com.tt.tosport.databinding.ActivityTeamDetailBinding
import com.tt.tosport.ui.basketball.teamdetail.BBTeamDetailActivity

class TeamDetailBindingProvider(
    private val activity: BBTeamDetailActivity,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> ActivityTeamDetailBinding.inflate(activity.layoutInflater)
        1 -> activity.viewModelStore
        else -> activity.getDefaultViewModelCreationExtras()
    }
}
