/*
 * Handles row clicks for several list adapters, using kind to decide how target and data are cast.
 * Kind 0 toggles a nested team's bookmark through its parent adapter's listener. Kind 1 makes the
 * clicked recommended league the selection. Kind 2 forwards an outcome to a market line listener.
 * Any other kind moves a SKU selection and calls the redeem callback. If kind does not match the
 * real target type, the click throws ClassCastException.
 */
package app.ui.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.collect.RecommendLeagueAdapter
import app.collect.SportTypeAdapter
import app.market.MarketLineSelectListener
import app.redeem.ui.RedeemConfirmCallback
import com.tt.tosport.data.LeagueTeamManager
import com.tt.tosport.response.RecommendMatchResponse
import com.tt.tosport.ui.home.LeagueTeamManagerListActivity
import com.tt.tosport.ui.matchdetail.daltavo.OutcomeBean
import com.tt.tosport.ui.profile.redeem.adapter.SkuInfo

class LeagueTeamClickListener(
    val target: Any?,
    val position: Int,
    val data: Any?,
    val kind: Int
) : View.OnClickListener {

    /**
     * This constructor takes data before position and only reorders the arguments into the primary
     * constructor.
     */
    constructor(target: RecyclerView.Adapter<*>?, data: Any?, position: Int, kind: Int) : this(
        target, position, data, kind
    )

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val adapter = target as LeagueSubTeamAdapter
                val team = data as LeagueTeamManager
                // If the sub-adapter has no listener, the click is ignored.
                val mention = adapter.listener ?: return
                when (mention.kind) {
                    0 -> {
                        val inner = mention.activity as LeagueTeamAdapter
                        val helper = inner.listener ?: return
                        // It passes the inverse of the current state, so a null isCollect counts
                        // as not bookmarked and the tap bookmarks the team.
                        LeagueTeamManagerListActivity.bookmarkTeam(
                            helper.activity, team, team.isCollect != true
                        )
                    }

                    1 -> {
                        val inner = mention.activity as LeagueTeamAdapter2
                        val helper = inner.listener ?: return
                        LeagueTeamManagerListActivity.bookmarkTeam(
                            helper.activity, team, team.isCollect != true
                        )
                    }

                    else -> {
                        mention.notifyItem(team)
                    }
                }
            }

            1 -> {
                val adapter = target as RecommendLeagueAdapter
                val recommendResult = data as RecommendMatchResponse.Result
                // The loop clears earlier selections and refreshes only rows that actually
                // changed, so afterwards the clicked item is the only one marked selected.
                adapter.items.forEachIndexed { idx, any ->
                    val item = any as RecommendMatchResponse.Result
                    if (item.isSelect) {
                        item.isSelect = false
                        adapter.notifyItemChanged(idx)
                    }
                }
                recommendResult.isSelect = true
                adapter.notifyItemChanged(position)
                adapter.listener?.onLeagueClick(recommendResult, position)
            }

            2 -> {
                val betResult = data as OutcomeBean
                (target as MarketLineSelectListener?)?.invoke(position, betResult)
            }

            else -> {
                val adapter = target as SportTypeAdapter
                val sku = data as SkuInfo
                val oldIndex = adapter.selectedIndex
                adapter.selectedIndex = position
                // Both the old and new rows are refreshed. Tapping the already selected row
                // notifies that row twice.
                adapter.notifyItemChanged(oldIndex)
                adapter.notifyItemChanged(position)
                (adapter.callback as RedeemConfirmCallback).invoke(sku)
            }
        }
    }
}
