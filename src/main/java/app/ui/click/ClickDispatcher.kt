package app.ui.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.data.LeagueTeamManager
import com.tt.tosport.response.CollectResponse

/**
 * Click listener of the league/team manager rows; [kind] selects the action and how [first],
 * [second] and [third] are cast.
 */
class ClickDispatcher(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : View.OnClickListener {

    /** A collected league's row (kind 2): opens the league. */
    constructor(adapter: LeagueTeamAdapter, league: CollectResponse.CompetitionVo, manager: LeagueTeamManager) :
        this(adapter, league, manager, 2)

    /**
     * Each kind casts the three arguments in its own order. Arguments that do not match their
     * kind's types throw ClassCastException on the tap, not when the listener is built.
     */
    override fun onClick(v: View) {
        when (kind) {
            // An area row: expands it, or loads its leagues first.
            0 -> LeagueTeamAdapter.toggleSubList(
                third as LeagueTeamAdapter,
                first as LeagueTeamManager,
                (second as RecyclerView.ViewHolder).bindingAdapterPosition,
            )

            // The arrow of a league row: expands its teams, or loads them first.
            1, 3 -> LeagueTeamAdapter.toggleSubList(
                first as LeagueTeamAdapter,
                second as LeagueTeamManager,
                (third as RecyclerView.ViewHolder).bindingAdapterPosition,
            )

            // Kind 2 passes the collect flag as true only when isCollect is exactly true, so null
            // counts as not collected.
            2 -> {
                val league = second as CollectResponse.CompetitionVo
                (first as LeagueTeamAdapter).listener?.openLeague(
                    league.competitionId,
                    league.competitionLogo,
                    league.competitionName,
                    (third as LeagueTeamManager).isCollect == true,
                )
            }

            // The arrow of an area's league (LeagueTeamAdapter2): the same as kind 1.
            4 -> {
                val manager = first as LeagueTeamManager
                val adapter = second as LeagueTeamAdapter2
                // A tap while children are loading is ignored, so no second loadChildren is asked
                // for meanwhile.
                if (manager.isLoadingChildren) return
                // An empty sub list means not loaded yet: loadChildren is asked and the row does
                // not toggle.
                if (manager.subList.isEmpty()) {
                    adapter.listener?.loadChildren(manager)
                } else {
                    manager.isShowSub = !manager.isShowSub
                    val position = (third as RecyclerView.ViewHolder).bindingAdapterPosition
                    // At NO_POSITION the redraw is skipped, but isShowSub has already flipped.
                    if (position != RecyclerView.NO_POSITION) adapter.notifyItemChanged(position)
                }
            }
        }
    }
}
