/*
 * Handles the combined init response for a basketball match. Its first element is decoded into the
 * match and its second into the tab flags. The match is bound, the tab pager is rebuilt from those
 * flags, the team logo taps are wired and, for most status values, live updates are turned on. The
 * tab list is activity.history, shared with the pager adapter, so it is cleared and refilled in
 * place. Page and tab order follow the order in which entries are added here. The tab rebuild can
 * be skipped, but the click listeners and the live-update step run on every emit.
 */
package app.basketball.match

import androidx.lifecycle.Lifecycle
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.response.MatchDetail
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.basketball.matchdetail.BBOddsFragmentNew
import com.tt.tosport.ui.basketball.matchdetail.BallDataFragment
import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity
import com.tt.tosport.ui.basketball.matchdetail.BallMatchStatusFragment
import com.tt.tosport.ui.matchdetail.AIChatFragment
import com.tt.tosport.ui.matchdetail.AiPredictionFragment
import com.tt.tosport.ui.matchdetail.GroupChatFragment
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment
import com.tt.tosport.viewmodel.MatchDetailInitApiResponse
import android.view.View
import android.widget.TextView
import app.matchdetail.MatchDetailPagerAdapter
import app.network.EventSourceHolder
import kotlinx.coroutines.flow.FlowCollector

class MatchDetailInitCollector(
    val activity: BallMatchDetailActivity
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The cast throws ClassCastException if the flow emits any other type, and the !! after
        // either fromJson call throws if Gson returns null.
        val response = value as MatchDetailInitApiResponse
        val vo = Gson().fromJson(
            response.get(0),
            MatchResponse.MatchVo::class.java
        )!!
        // Bound before the throttle check, so the activity gets the new match even when the tab
        // rebuild is skipped.
        activity.bindMatch(vo)
        val tab = Gson().fromJson(
            response.get(1),
            MatchDetail.Tab::class.java
        )!!
        val statusId = vo.statusId
        // Tabs are rebuilt at most once every 300 ms
        if (System.currentTimeMillis() - activity.lastEventTime >= 300L) {
            // Stamped before the rebuild: an emit 200 ms later gives a difference under 300 and
            // keeps the current tabs.
            activity.lastEventTime = System.currentTimeMillis()
            val adapterData = activity.history
            // Clearing the list and removing all tabs first keeps repeated rebuilds from
            // duplicating entries.
            adapterData.clear()
            activity.binding.tabLayout.removeAllTabs()
            // The status tab also appears whenever notificationId is non-empty, even if the server
            // flag is off.
            if (tab.isMatchTechAndEvent || activity.notificationId.length > 0) {
                // Each entry pairs a fragment class with a positional list of string arguments for
                // the pager adapter.
                val matchStatusFragment = Pair(
                    BallMatchStatusFragment::class.java,
                    listOf(
                        activity.matchId,
                        activity.homeName,
                        activity.awayName,
                        activity.homeLogo,
                        activity.awayLogo,
                        statusId.toString()
                    )
                )
                adapterData.add(matchStatusFragment)
            }
            if (activity.chatEnabled) {
                val chatFragment = Pair(
                    GroupChatFragment::class.java,
                    listOf(activity.matchId, "")
                )
                adapterData.add(chatFragment)
            }
            if (tab.isAiPrediction) {
                val aiFragment = Pair(
                    AiPredictionFragment::class.java,
                    listOf(
                        activity.matchId,
                        statusId.toString(),
                        activity.homeName,
                        activity.awayName
                    )
                )
                adapterData.add(aiFragment)
            }
            if (tab.isOdds) {
                val oddsFragment = Pair(
                    BBOddsFragmentNew::class.java,
                    listOf(
                        activity.matchId,
                        activity.homeName,
                        activity.awayName,
                        statusId.toString(),
                        ""
                    )
                )
                adapterData.add(oddsFragment)
            }
            if (tab.isNorneVio) {
                val norneVioFragment = Pair(
                    DaltaVoFragment::class.java,
                    listOf(
                        activity.matchId,
                        activity.homeName,
                        activity.awayName,
                        statusId.toString(),
                        ""
                    )
                )
                adapterData.add(norneVioFragment)
            }
            if (tab.isTeamData) {
                val teamDataFragment = Pair(
                    BallDataFragment::class.java,
                    listOf(
                        activity.matchId,
                        activity.homeName,
                        activity.awayName,
                        activity.leagueId,
                        activity.homeId,
                        activity.awayId
                    )
                )
                adapterData.add(teamDataFragment)
            }
            // With no flag set and no chat, the list stays empty, so the no-data view shows and
            // the tab group is hidden.
            if (adapterData.isEmpty()) {
                activity.binding.noData.visibility = View.VISIBLE
                activity.binding.tabGroup.visibility = View.GONE
            } else {
                val adapter = MatchDetailPagerAdapter(adapterData, activity)
                activity.binding.viewPager.adapter = adapter
                // Keeps one page on each side of the visible one alive.
                activity.binding.viewPager.offscreenPageLimit = 1
                activity.binding.viewPager.registerOnPageChangeCallback(
                    AdPageChangeListener(activity)
                )
                // One custom tab view per entry, in list order, so tab i matches pager page i.
                adapterData.forEachIndexed { index, fragmentItem ->
                    val onSubscribe = activity.binding.tabLayout.newTab()
                    val view = activity.layoutInflater
                        .inflate(R.layout.tab_layout_match_detail, activity.binding.tabLayout, false)
                    val attached = view.findViewById(R.id.txtTitle) as TextView
                    // The title is picked by fragment class, and a class with no branch gets "-".
                    val tabName = when {
                        adapterData[index].first == BallMatchStatusFragment::class.java -> {
                            activity.resources.getString(R.string.tab_title_match_status)
                        }
                        adapterData[index].first == GroupChatFragment::class.java -> {
                            activity.resources.getString(R.string.tab_title_group_chat)
                        }
                        adapterData[index].first == AIChatFragment::class.java -> {
                            activity.resources.getString(R.string.tab_title_chat)
                        }
                        adapterData[index].first == AiPredictionFragment::class.java -> {
                            activity.resources.getString(R.string.tab_title_ai_prediction)
                        }
                        adapterData[index].first == BBOddsFragmentNew::class.java -> {
                            activity.resources.getString(R.string.tab_title_odds)
                        }
                        adapterData[index].first == DaltaVoFragment::class.java -> {
                            activity.resources.getString(R.string.str_bet_happly_guess)
                        }
                        adapterData[index].first == BallDataFragment::class.java -> {
                            activity.resources.getString(R.string.s_score_shooter_data)
                        }
                        else -> "-"
                    }
                    attached.text = tabName
                    onSubscribe.customView = view
                    activity.binding.tabLayout.addTab(onSubscribe)
                }
                // Tab selection events go to the activity's shared pageChangeHandler.
                activity.binding.tabLayout.addOnTabSelectedListener(
                    activity.pageChangeHandler
                )
                // Styles the tab at the pager's current page, so the selected look shows before
                // any selection event.
                activity.styleTab(
                    activity.binding.tabLayout.getTabAt(
                        activity.binding.viewPager.currentItem
                    )
                )
            }
        }
        // Set on every emit, outside the throttle, so both listeners hold the latest vo.
        activity.binding.imgZd.setOnClickListener(
            MatchDetailClickListener2(activity, vo, 1)
        )
        // Action 2 falls to the listener's else branch, which opens the away team.
        activity.binding.imgKd.setOnClickListener(
            MatchDetailClickListener2(activity, vo, 2)
        )
        // For status -1 or 19, sseEnabled is left unchanged and no connection opens; any other
        // status enables live updates.
        if (vo.statusId != -1 && vo.statusId != 19) {
            activity.sseEnabled = true
            // The connection opens now only if the activity is at least STARTED; otherwise only
            // sseEnabled is set.
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                EventSourceHolder.connect(
                    activity.getMatchDetailsViewModel(),
                    activity.matchId
                )
            }
        }
    }
}
