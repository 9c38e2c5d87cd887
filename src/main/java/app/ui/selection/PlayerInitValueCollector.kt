/*
 * Fills the basketball player page from its first two JSON answers. Element 0 is a player list
 * whose first entry heads the page and becomes the activity's result. Element 1 holds the tab
 * flags. A result always gets the summary page, and the statistics page follows only when flagged.
 */
package app.ui.selection

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.click.FragmentTabAdapter
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.response.PlayerDetail
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerActivity
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerStatisticsFragment
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerSummaryFragment
import com.tt.tosport.ui.basketball.teamdetail.PlayerResultListTypeToken
import kotlinx.coroutines.flow.FlowCollector

/**
 * The basketball player page's first answers (as the football page's PlayerDetailObserver reads
 * them): element 0 the player's details, element 1 the tabs he has. The header shows the first
 * detail, then the summary and, when the player has figures, the statistics tab are built.
 */
class PlayerInitValueCollector(private val activity: BBPlayerActivity) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        // A null or empty list leaves result null, which shows the no-data view and later skips
        // the tabs.
        val details: ArrayList<PlayerDetail.Result>? = Gson().fromJson(value[0] as String, PlayerResultListTypeToken().type)
        val binding = activity.binding()
        val result = details?.firstOrNull()
        if (result == null) {
            binding.noData.visibility = View.VISIBLE
        } else {
            activity.result = result
            binding.tvPlayerName.text = result.playerName
            binding.tvPlayerName2.text = result.playerName
            binding.tvPlayerIntro.text = result.teamName
            binding.tvPlayerIntro2.text = result.teamName
            // A missing jersey leaves the number empty rather than showing the text "null".
            binding.txtPlayerNumber.text = result.jersey?.number.orEmpty()
            // The jersey logo serves as the avatar, and a failed load falls back to the default
            // player icon; each of the two header copies gets its own request.
            Glide.with(activity).load(result.jersey?.logo).error(R.mipmap.icon_default_player).into(binding.ivAvatar)
            Glide.with(activity).load(result.jersey?.logo).error(R.mipmap.icon_default_player).into(binding.ivAvatar2)
            Glide.with(activity).load(result.teamLogo).error(R.mipmap.icon_default_team).into(binding.ivCompetitionIcon)
            Glide.with(activity).load(result.teamLogo).error(R.mipmap.icon_default_team).into(binding.ivCompetitionIcon2)
        }
        // Without tab flags or a result, no pages are built and the pager is left as it was.
        val tab = Gson().fromJson(value[1] as String, PlayerDetail.Tab::class.java) ?: return
        if (result == null) return
        val pages = ArrayList<Fragment>()
        // Titles grow in step with pages, so titles[position] in the mediator names the page at
        // that position: with statistics, 0 is the summary and 1 the statistics.
        val titles = ArrayList<Int>()
        pages.add(BBPlayerSummaryFragment.newInstance(result, tab.transfer))
        titles.add(R.string.tab_title_general)
        if (tab.statistic) {
            pages.add(BBPlayerStatisticsFragment.newInstance(result.playerId.orEmpty(), activity.competitionId))
            titles.add(R.string.tab_title_statistics)
        }
        binding.viewPager.adapter = FragmentTabAdapter(activity, pages)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { t, position -> t.setText(titles[position]) }.attach()
    }
}
