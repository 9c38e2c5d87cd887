/*
 * Creates one of two objects for the activity, chosen by kind: 0 inflates the screen's view
 * binding, and any other value builds a LeagueTeamAdapter with an empty list. The result is
 * returned as Any.
 */
package app.home

import app.ui.click.LeagueTeamAdapter
import com.tt.tosport.databinding.ActivityLeagueTeamManagerListBinding
import com.tt.tosport.ui.home.LeagueTeamManagerListActivity

class LeagueTeamManagerBindingSupplier(
    private val activity: LeagueTeamManagerListActivity,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> ActivityLeagueTeamManagerListBinding.inflate(activity.layoutInflater)
        else -> LeagueTeamAdapter(
            arrayListOf(),
            activity,
        )
    }
}
