/*
 * Binds one hot-league card: the entry selected from the item's data fills the league name, the
 * logo and a horizontal match list. The nested list adapter is created on the first bind that has
 * matches and is reused afterward. Later binds swap its data instead of rebuilding the
 * RecyclerView.
 */
package app.home2

import androidx.recyclerview.widget.LinearLayoutManager
import app.collect.HotItem
import app.collect.HotMatchAdapter2
import app.network.AppConfig
import callback.HomeCallback
import com.bumptech.glide.request.RequestOptions
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemHomeHotBinding
import com.tt.tosport.model.SportType
import com.tt.tosport.response.HotMatchResponse

class HotMatchHolder(
    val binding: ItemHomeHotBinding,
    val showOddsDialogListener: HomeCallback
) : DravaRenDelayedAction(binding.root) {

    var adapter: HotMatchAdapter2? = null

    fun bindHot(hotItem: HotItem, updateStyle: Boolean) {
        val leagues = hotItem.data as? List<*>
        // Nothing is bound for missing or empty data, and position must be a valid index into the
        // list.
        if (leagues == null || leagues.isEmpty()) return
        val result = leagues[hotItem.position] as HotMatchResponse.Result

        if (updateStyle) {
            binding.ivBall.setImageResource(
                when (AppConfig.currentSportType) {
                    SportType.FOOTBALL -> R.mipmap.icon_football
                    SportType.BASKETBALL -> R.mipmap.icon_basketball
                }
            )
            binding.clRecommendMatch.setBackgroundResource(hotItem.bgRes)
        }

        binding.tvLeague.text = result.leagueName
        binding.tvLeague.setOnClickListener(LeagueClickListener(this, result, 0))

        // The logo URL is kept in the view's tag, so the same image is not loaded again when the
        // row is rebound.
        if (binding.ivPeople.tag != result.leaguePersonLogo) {
            binding.ivPeople.tag = result.leaguePersonLogo
            binding.ivPeople.loadImage(result.leaguePersonLogo, RequestOptions().override(50, 50))
        }

        val matchList = result.matchVOList ?: emptyList()
        val current = adapter
        if (current != null) {
            val oldMatches = current.matches
            val oldIds = oldMatches.map { it.matchId }
            val newIds = matchList.map { it.matchId }
            current.matches = matchList
            // If the match ids are the same and in the same order, rows are refreshed in place.
            // Any other change resets the whole list.
            if (oldIds == newIds) {
                current.notifyItemRangeChanged(0, matchList.size)
            } else {
                current.notifyDataSetChanged()
            }
        } else if (!matchList.isEmpty()) {
            // No adapter is made while the list is empty, so an empty first bind leaves the
            // RecyclerView without one.
            val matchAdapter = HotMatchAdapter2(
                itemView.context, matchList, showOddsDialogListener, binding.root
            )
            adapter = matchAdapter
            binding.rvMatches.adapter = matchAdapter
            // With no item animator, in-place range updates redraw without change animations.
            binding.rvMatches.itemAnimator = null
            binding.rvMatches.layoutManager =
                LinearLayoutManager(itemView.context, 0, false)
        }

        binding.tvLeague.setOnClickListener(LeagueClickListener(this, result, 1))
    }

    companion object {
        @Suppress("unused")
        val factory = HotMatchFactory
    }
}
