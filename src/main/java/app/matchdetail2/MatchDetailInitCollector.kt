/*
 * Binds a match-detail init response into the activity. Element 0 holds JSON for
 * MatchResponse.MatchVo and element 1 holds JSON for MatchDetail.Tab. The match is bound first,
 * then listeners, names, logos and activity fields are set, analytics are logged once, and the tab
 * pager is rebuilt. Realtime updates start last. The analytics check reads the name and id fields
 * set just before it, so those assignments must stay ahead of it.
 */
package app.matchdetail2

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.response.MatchDetail
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.home.favorite.HomeFavoriteSortComparator
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import com.tt.tosport.ui.matchdetail.adapter.MatchDetailPagerAdapter
import com.tt.tosport.viewmodel.MatchDetailInitApiResponse
import app.network.AppConfig
import app.network.EventSourceHolder
import app.network.OddsViewHelper
import kotlinx.coroutines.flow.FlowCollector

class MatchDetailInitCollector(private val activity: MatchDetailActivity) : FlowCollector<Any?> {
    override   suspend  fun emit(value: Any?) {
        // A value of any other type throws ClassCastException. The !! throws if Gson returns null,
        // which it does for null or empty JSON.
        val response = value as MatchDetailInitApiResponse
        val vo = Gson().fromJson(
            response.get(0),
            MatchResponse.MatchVo::class.java
        )!!
        val receivedAtSeconds = response.getDetailsReceivedAtSeconds()
        activity.bindMatch(vo, false, receivedAtSeconds)
        // When animation is enabled, the picture-in-picture button gets action 4 and the animation
        // button gets nav kind 2. Otherwise the animation button is hidden and imgPip keeps
        // whatever listener it had.
        if (vo.isAnimationEnable()) {
            activity.binding.imgPip.setOnClickListener(MatchDetailClickListener(activity, 4))
            activity.binding.imgAnimation.setOnClickListener(
                MatchDetailNavClickListener(
                    activity,vo, 2
                )
            )
        }
      if (!vo.isAnimationEnable()) {
        activity.binding.imgAnimation.setVisibility(View.GONE)
      }
        activity.binding.imgTitleShare.setOnClickListener(MatchDetailClickListener(activity, 5))
        // Null names become "" so the isBlank checks below skip analytics instead of failing.
        activity.homeName = if (vo.getHomeName() != null) vo.getHomeName() else ""
        activity.awayName = if (vo.getAwayName() != null) vo.getAwayName() else ""
        activity.binding.txtZdName.setText(activity.homeName)
        activity.binding.txtKdName.setText(activity.awayName)
        activity.binding.tvVideoZd.setText(activity.homeName)
        activity.binding.tvVideoKd.setText(activity.awayName)
        // Falls back from competition id to league id, then to "".
        activity.competitionId = if (vo.getCompetitionId() != null) vo.getCompetitionId() else if (vo.getLeagueId() != null) vo.getLeagueId() else ""
        // analyticsSent is set before logging, so later emissions on this activity skip the block.
        // If a name or id is still blank, nothing is logged and a later, complete emission can log
        // instead.
        if (!activity.analyticsSent && !activity.matchId.isBlank() && !activity.competitionId.isBlank() && !activity.homeName.isBlank() && !activity.awayName.isBlank()
        ) {
            activity.analyticsSent = true
            val bundle = AppConfig.sportBundle(activity.sportType)
            bundle.putString("game_ID", activity.matchId)
            bundle.putString(
                "league_ID",
                activity.competitionId
            )
            bundle.putString(
                "match_name",
                "[" + activity.homeName + "] vs [" + activity.awayName + "]"
            )
            // The same bundle is logged under two event names.
            FirebaseAnalytics.getInstance(activity).logEvent("match_detail", bundle)
            FirebaseAnalytics.getInstance(activity).logEvent("click_match", bundle)
        }
        // Only the home top logo keeps the 60 size. The other requests end with
        // override(SIZE_ORIGINAL), which replaces the earlier override. A failed load shows the
        // default team icon.
        Glide.with(activity).load(vo.getHomeLogo()).apply(RequestOptions().override(60))
            .error(R.mipmap.icon_default_team).into(activity.binding.imgTopZd)
        Glide.with(activity).load(vo.getAwayLogo()).apply(RequestOptions().override(60))
            .error(R.mipmap.icon_default_team)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .into(activity.binding.imgTopKd)
        Glide.with(activity).load(vo.getHomeLogo()).error(R.mipmap.icon_default_team)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .into(activity.binding.imgZd)
        Glide.with(activity).load(vo.getAwayLogo()).error(R.mipmap.icon_default_team)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .into(activity.binding.imgKd)
        Glide.with(activity).load(vo.getHomeLogo())
            .apply(RequestOptions().override(40))
            .error(R.mipmap.icon_default_team)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .into(activity.binding.ivVideoZd)
        Glide.with(activity).load(vo.getAwayLogo())
            .apply(RequestOptions().override(40))
            .error(R.mipmap.icon_default_team)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .into(activity.binding.ivVideoKd)
        // These fields hold "" instead of null, so later readers get non-null strings.
        activity.homeLogo = if (vo.getHomeLogo() != null) vo.getHomeLogo() else ""
        activity.awayLogo = if (vo.getAwayLogo() != null) vo.getAwayLogo() else ""
        activity.homeName = if (vo.getHomeName() != null) vo.getHomeName() else ""
        activity.awayName = if (vo.getAwayName() != null) vo.getAwayName() else ""
        activity.chatEnable = vo.isChatEnable()
        activity.competitionLogo = if (vo.getCompetitionLogo() != null) vo.getCompetitionLogo() else ""
        activity.competitionName = if (vo.getCompetitionName() != null) vo.getCompetitionName() else ""
        activity.homeId = if (vo.getHomeId() != null) vo.getHomeId() else ""
        activity.awayId = if (vo.getAwayId() != null) vo.getAwayId() else ""
        // The fallback league icon depends on sportType.
        Glide.with(activity).load(activity.competitionLogo)
            .error(OddsViewHelper.getDefaultLeagueIcon(activity.sportType)).into(
                activity.binding.ivLeagueLogo
            )
        activity.binding.tvLeagueName.setText(activity.competitionName)
        // The !! throws if the tab JSON is null or empty.
        val tab = Gson().fromJson(response.get(1), MatchDetail.Tab::class.java)!!
        val statusId = vo.getStatusId()
        // Both the tab layout and tabList are cleared first, so a repeat emission rebuilds the
        // tabs rather than duplicating them.
        activity.binding.tabLayout.removeAllTabs()
        activity.tabList.clear()
        val selectedTabList = activity.buildTabs(tab, statusId)
        activity.tabList.addAll(selectedTabList.sortedWith(HomeFavoriteSortComparator(activity, 2)))
        // With no tabs, the no-data view replaces the tab group and no adapter is built.
        if (activity.tabList.isEmpty()) {
            activity.binding.noData.setVisibility(View.VISIBLE)
            activity.binding.tabGroup.setVisibility(View.GONE)
        } else {
            activity.binding.noData.setVisibility(View.GONE)
            activity.binding.tabGroup.setVisibility(View.VISIBLE)
            // A new adapter is built on each emission from the freshly sorted tabList. Only one
            // offscreen page is kept on each side.
            val adapter =
                MatchDetailPagerAdapter(activity.tabList, activity)
            activity.binding.viewPager.setAdapter(adapter)
            activity.binding.viewPager.setUserInputEnabled(true)
            activity.binding.viewPager.setOffscreenPageLimit(1)
            activity.initPager()
            // Removing the listener before adding it keeps it registered only once across repeat
            // emissions.
            activity.binding.tabLayout.removeOnTabSelectedListener(activity.tabListener)
            activity.binding.tabLayout.addOnTabSelectedListener(activity.tabListener)
            // Selects the tab matching the pager's current page, so the tab state and the page
            // agree.
            activity.selectTab(
                activity.binding.tabLayout.getTabAt(
                    activity.binding.viewPager.getCurrentItem()
                )
            )
        }
        // The home and away logos open navigation kinds 0 and 1.
        activity.binding.imgZd.setOnClickListener(MatchDetailNavClickListener(activity, vo, 0))
        activity.binding.imgKd.setOnClickListener(MatchDetailNavClickListener(activity, vo, 1))
        activity.startRealtime()
        // Records the current time in milliseconds as the last event time.
        EventSourceHolder.lastEventTime = System.currentTimeMillis()
    }
}
