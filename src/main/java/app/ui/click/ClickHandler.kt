/*
 * Routes taps from many list rows, dialogs and screens to one of about thirty actions, with one
 * ClickHandler built per view. The integer kind picks a branch in onClick, and that branch casts
 * target and payload to the types it expects, so a kind paired with the wrong objects only fails,
 * with a ClassCastException, when the view is tapped. The actions fall into a few groups:
 * navigation that builds an Intent carrying teamId, playerId, leagueId or season extras, callbacks
 * handed the tapped item, filter and sort changes pushed into the request log dialog, and state
 * changes on the search and odds screens. Adapter-backed branches read the item at the holder's
 * bindingAdapterPosition at tap time, not the item that was bound when the listener was created.
 */
package app.ui.click

import ad.AdRepository
import app.basketball.knockout.BBKnockoutShareCallback
import app.basketball.match.OddsFragmentSupplier
import app.basketball.match.OddsListCallback
import app.collect.LeagueViewHolder
import app.collect.HotMatchAdapter2
import app.collect.MatchViewHolder2
import app.debugtools.LogAdapter
import app.debugtools.ReceiverInvoker
import app.debugtools.SortOrder
import app.debugtools.StatusFilter
import app.welberen.WelbeRenLeg
import app.welberen.LazyUtils
import app.home.SearchActivityRefA
import app.home.SearchPager
import app.knockout.KnockoutAdapter
import app.knockout.MatchSingleViewHolder
import app.knockout.PlayerRankAdapter
import app.knockout.PlayerViewHolder
import app.knockout.TeamRankAdapter
import app.knockout.TeamViewHolder
import app.network.AppConfig
import app.network.BrowserLinks
import app.network.OddsViewHelper
import app.teamdetail.PlayerClickHandler
import app.teamdetail.PlayerViewHolder2
import app.teamdetail.TeamPlayerAdapter
import app.teamdetail.adapters.PointDetailAdapter
import league.standings.StandingsMatchAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.alpha.ApiRequestLogDialog
import com.tt.tosport.alpha.ApiRequestRecord
import com.tt.tosport.data.HeaderImage
import com.tt.tosport.data.LeagueTeamManager
import com.tt.tosport.model.AdvertisementModel
import com.tt.tosport.model.SportType
import com.tt.tosport.response.CollectResponse
import com.tt.tosport.response.LeagueInfoResponse
import com.tt.tosport.response.LeagueKnockoutResponse
import com.tt.tosport.response.LeaguePointsResponse
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.response.PlayerDetail
import com.tt.tosport.response.SearchLeagueResponse
import com.tt.tosport.ui.basketball.selvanor.SeasonClickListener
import com.tt.tosport.ui.basketball.matchdetail.BBOddsFragmentNew
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerActivity
import com.tt.tosport.ui.basketball.teamdetail.BBTeamDetailActivity
import com.tt.tosport.ui.home.favorite.HeaderItem
import com.tt.tosport.ui.home.favorite.HomeFavoritePickerOption
import com.tt.tosport.ui.home.favorite.OptionViewHolder
import com.tt.tosport.ui.home.favorite.PickerHeaderViewHolder
import com.tt.tosport.ui.home.favorite.FavoriteItem
import com.tt.tosport.ui.home.favorite.FavoriteItemAdapter
import com.tt.tosport.ui.selvanor.SelvaNorActivity
import com.tt.tosport.ui.matchdetail.odds.child.OddsCompanyFragment
import com.tt.tosport.ui.player.PlayerActivity
import com.tt.tosport.ui.teamdetail.TeamDetailActivity
import com.tt.tosport.ui.user.MultipleLoginActivity
import com.tt.tosport.viewmodel.GlobalBetViewModel
import java.time.Instant
import kotlin.jvm.internal.Ref

/**
 * Click listener shared by several lists and screens. [kind] selects the action; [target] and
 * [payload] are the objects that action works on.
 */
class ClickHandler(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {

    /**
     * Reorders its arguments into the primary constructor and drops the Int it does not use, so
     * ClickHandler(a, b, 0, 5) builds the same handler as ClickHandler(5, a, b).
     */
    constructor(target: Any?, payload: Any?, ignored: Int, kind: Int) : this(kind, target, payload)

    /** A row handing its own item to [action] (kind 16). */
    constructor(action: (Any?) -> Unit, payload: Any?) : this(16, action, payload)

    /**
     * Any kind outside 0 to 28, negative values included, falls through to the final else branch,
     * which treats target and payload as an option picker row.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Single select: every entry in headers is cleared before the tapped header is
                // marked, so no earlier selection survives. Each entry must be a HeaderImage, or
                // the cast in the loop throws.
                val adapter = target as HeaderImageAdapter
                val data = payload as HeaderImage
                for (item in adapter.headers) {
                    item as HeaderImage
                    if (item.isSelect) item.isSelect = false
                }
                data.isSelect = true
                // The whole list is redrawn because the old selection's position is not tracked
                // here.
                adapter.notifyDataSetChanged()
            }

            1 -> {
                // Debounce example: with clickInterval 500 and lastClickTime 1000, a tap at 1400
                // gives 900, which is less than 1000, so it is dropped. A tap at 1600 gives 1100,
                // so it is accepted.
                val adapter = target as LeagueTeamAdapter
                val data = payload as CollectResponse.CompetitionVo
                // Ignore taps that come too soon after the previous one
                if (System.currentTimeMillis() - adapter.clickInterval < adapter.lastClickTime) {
                    return
                }
                // Only accepted taps move lastClickTime, so the window always counts from the last
                // tap that got through, not from the last tap that was ignored.
                adapter.lastClickTime = System.currentTimeMillis()
                // Outside edit mode an accepted tap still moves lastClickTime but does nothing
                // else. In edit mode it asks the listener to bookmark the league with false.
                if (adapter.editMode) {
                    adapter.listener?.bookmarkLeague(data, false)
                }
            }

            2 -> {
                val adapter = target as LeagueSubTeamAdapter
                val data = payload as LeagueTeamManager
                // With no listener set, the tap has no effect.
                adapter.listener?.select(data)
            }

            3 -> {
                val action = target as PlayerClickHandler
                val data = payload as PlayerDetail.Result
                action.invoke(data)
            }

            4 -> {
                val adapter = target as TeamPlayerAdapter
                val holder = payload as PlayerViewHolder2
                // getOrNull returns null for a position of -1 or an index past the end, such as a
                // row that is being removed, and such a tap is ignored.
                val item = adapter.items.getOrNull(holder.bindingAdapterPosition)
                    as PlayerDetail.Result?
                if (item != null) {
                    val fragment = adapter.fragment
                    // The sport type of the hosting fragment picks the player screen. The two
                    // SportType values cover the when, so no else is needed.
                    val activityClass = when (LazyUtils.sportTypeOf(fragment)) {
                        SportType.FOOTBALL -> PlayerActivity::class.java
                        SportType.BASKETBALL -> BBPlayerActivity::class.java
                    }
                    fragment.startActivity(
                        Intent(fragment.requireActivity(), activityClass).apply {
                            putExtra("teamId", item.teamId)
                            putExtra("playerId", item.playerId)
                            // The season comes from the fragment, not from the tapped player.
                            putExtra("season", fragment.season)
                        }
                    )
                }
            }

            5 -> {
                val adapter = target as LogAdapter
                val record = payload as ApiRequestRecord
                (adapter.owner as ReceiverInvoker).invoke(record)
            }

            6 -> {
                val dialog = target as ApiRequestLogDialog
                // The filter is assigned before refreshLogs, so the refreshed list already uses
                // the new status.
                dialog.statusFilter = payload as StatusFilter
                dialog.refreshLogs()
            }

            7 -> {
                val dialog = target as ApiRequestLogDialog
                // The same order as kind 6 applies: store the sort order first, then rebuild the
                // log list.
                dialog.sortOrder = payload as SortOrder
                dialog.refreshLogs()
            }

            8 -> {
                val repository = target as AdRepository
                val ad = payload as AdvertisementModel
                // The link opens with the repository's context, not the tapped view's.
                BrowserLinks.openInBrowser(repository.context, ad.linkUrl)
            }

            9 -> {
                val share = target as BBKnockoutShareCallback
                val match = payload as LeagueKnockoutResponse.BBMatchBean
                share.invoke(match)
            }

            10 -> {
                val adapter = target as KnockoutAdapter
                val holder = payload as MatchSingleViewHolder
                // Like kind 4, a stale or unbound position yields null and the tap is ignored.
                val item = adapter.items.getOrNull(holder.bindingAdapterPosition)
                    as LeagueKnockoutResponse.BBSeasonLinkVoBean?
                if (item != null) {
                    adapter.navCupRound(item, false)
                }
            }

            11 -> {
                val onClick = target as SeasonClickListener
                val item = payload as LeagueKnockoutResponse.BBSeasonLinkVoBean
                onClick.invoke(item)
            }

            12 -> {
                val adapter = target as PlayerRankAdapter
                val holder = payload as PlayerViewHolder
                // Same lookup as kind 4, but it always opens the basketball player screen.
                val item = adapter.items.getOrNull(holder.bindingAdapterPosition)
                    as PlayerDetail.BBResult?
                if (item != null) {
                    val fragment = adapter.fragment
                    fragment.startActivity(
                        Intent(fragment.requireActivity(), BBPlayerActivity::class.java).apply {
                            putExtra("teamId", item.teamId)
                            putExtra("playerId", item.playerId)
                            putExtra("season", fragment.season)
                        }
                    )
                }
            }

            13 -> {
                val adapter = target as TeamRankAdapter
                val holder = payload as TeamViewHolder
                val item = adapter.items.getOrNull(holder.bindingAdapterPosition)
                    as LeagueInfoResponse.TeamListResult?
                if (item != null) {
                    val fragment = adapter.fragment
                    fragment.startActivity(
                        Intent(fragment.requireActivity(), BBTeamDetailActivity::class.java).apply {
                            putExtra("teamId", item.teamId)
                            putExtra("leagueId", fragment.leagueId)
                            putExtra("season", fragment.season)
                        }
                    )
                }
            }

            14 -> {
                val fragment = target as BBOddsFragmentNew
                val oddsMap = payload as HashMap<String, List<OddsResponse.Company>>
                // activeOdds holds the odds listed under the child fragment's current oddsType.
                // With no child fragment, or no odds for that type, the method returns before any
                // dialog is built.
                val activeOdds = fragment.oddsChildFragment?.let { child ->
                    child.oddsByType[child.oddsType]
                }
                if (activeOdds.isNullOrEmpty()) {
                    return
                }
                val key = fragment.oddsChildFragment?.oddsType ?: ""
                // The company list for the active type is reused from oddsMap when present.
                // Otherwise it is built from activeOdds, with a null logo stored as empty text,
                // and saved back under the same key, so later taps reuse that list.
                val companies = oddsMap[fragment.oddsChildFragment?.oddsType ?: ""]
                    ?: activeOdds.map { odds ->
                        OddsResponse.Company(
                            odds.companyId,
                            logo = odds.logo ?: "",
                            url = odds.url,
                            type = odds.type,
                            order = odds.order,
                            isShowView = odds.isShowView,
                        )
                    }.let { ArrayList(it) }
                oddsMap[key] = companies

                val childKey = fragment.oddsChildFragment?.oddsType ?: ""
                // The list is copied, but the Company objects are shared with oddsMap, so setting
                // isInMatch here also changes the entries stored in the map.
                val selected = ArrayList(oddsMap[childKey] ?: ArrayList())
                for (company in selected) {
                    company.isInMatch = true
                }
                val allCompanies = fragment.getMatchDetailsViewModel().mAllCompany.value
                if (allCompanies != null) {
                    val toAdd = ArrayList<OddsResponse.Company>()
                    // Appends every company from the all-company list whose companyId is not
                    // already selected, flagged isInMatch false. For example, selected ids [1, 2]
                    // and all ids [1, 2, 3] give [1, 2, 3] with only 3 flagged false.
                    for (company in allCompanies) {
                        if (selected.isEmpty() ||
                            selected.none { it.companyId == company.companyId }
                        ) {
                            toAdd.add(company)
                        }
                    }
                    for (company in toAdd) {
                        company.isInMatch = false
                    }
                    selected.addAll(toAdd)
                }
                // The dialog and its callback get the same combined list object, together with the
                // fragment and activeOdds.
                OddsCompanyFragment.newInstance(selected).apply {
                    listener = OddsListCallback(selected, fragment, activeOdds)
                }.show(fragment.childFragmentManager, "OddsCompanyFragment")
            }

            15 -> {
                val fragment = target as BBOddsFragmentNew
                val betSide = payload as Ref.IntRef
                // A signed-out user is sent to the login screen through the fragment's launcher,
                // and nothing else on the screen changes.
                if (!AppConfig.isLoggedIn) {
                    val intent = Intent(
                        fragment.requireActivity(),
                        MultipleLoginActivity::class.java
                    )
                    fragment.activityLauncher.launch(intent)
                    return
                }
                val sharedViewModel = OddsFragmentSupplier(fragment, 0)() as GlobalBetViewModel
                val result = sharedViewModel.oddsResult.value
                // Prediction 0 shows aiIv1, 1 shows aiIv3 and 2 shows aiIv2. These branches only
                // turn one icon on and leave the others as they were. A null result or any other
                // value hides all three.
                when (result?.aiPredictionTeam) {
                    0 -> fragment.binding.aiIv1.visibility = View.VISIBLE
                    1 -> fragment.binding.aiIv3.visibility = View.VISIBLE
                    2 -> fragment.binding.aiIv2.visibility = View.VISIBLE
                    else -> {
                        fragment.binding.aiIv1.visibility = View.GONE
                        fragment.binding.aiIv2.visibility = View.GONE
                        fragment.binding.aiIv3.visibility = View.GONE
                    }
                }
                // With no first bookmaker the method stops here, after the icons are updated but
                // before betSide or targetTab is touched.
                val bookmaker = result?.odds?.odds?.firstOrNull() ?: return
                // The tapped view's id picks the bet code and label and writes the side into
                // betSide, a reference the caller also holds. For example, linItem2 gives (4,
                // "draw") and sets side 1.
                val qualified: Pair<Int, String> = when (view.id) {
                    fragment.binding.linItem1.id -> Pair(3, "home").also {
                        betSide.element = 0
                    }

                    fragment.binding.linItem2.id -> Pair(4, "draw").also {
                        betSide.element = 1
                    }

                    fragment.binding.linItem3.id -> Pair(5, "away").also {
                        betSide.element = 2
                    }

                    else -> Pair(3, "home").also {
                        betSide.element = 2
                    }
                }
                // A null companyId is sent as 0. Posting the bundle to targetTab is the only way
                // this choice leaves the branch; observers of that LiveData act on it.
                val betBundle = Bundle().apply {
                    putInt("companyId", bookmaker.companyId ?: 0)
                    putInt("betTeamSide", qualified.first)
                    putString("newTeamBetSide", qualified.second)
                }
                (sharedViewModel.targetTab as MutableLiveData<Bundle>).value = betBundle
            }

            // The kind used by the lambda constructor. The payload is passed through as it is and
            // may be null.
            16 -> {
                (target as (Any?) -> Unit).invoke(payload)
            }

            17 -> {
                val adapter = target as PointDetailAdapter
                val item = payload as LeaguePointsResponse.BBPointDetail
                // Starts the team screen from the adapter's context, with leagueId taken from the
                // adapter's competitionId and season taken from the adapter.
                adapter.context.startActivity(
                    Intent(adapter.context, BBTeamDetailActivity::class.java).apply {
                        putExtra("teamId", item.teamId)
                        putExtra("leagueId", adapter.competitionId)
                        putExtra("season", adapter.season)
                    }
                )
            }

            18 -> {
                // A null target or payload ends the tap quietly. A non-null value of another type
                // still throws on the cast.
                val leg = target as WelbeRenLeg? ?: return
                val onUnbind = payload as Function1<WelbeRenLeg, Unit>? ?: return
                onUnbind.invoke(leg)
            }

            19 -> {
                // Here target is the holder and payload is the adapter, the reverse of kinds 4 and
                // 10.
                val holder = target as MatchViewHolder2
                val adapter = payload as HotMatchAdapter2
                val position = holder.bindingAdapterPosition
                // An unbound holder reports -1, which equals View.NO_ID, so such taps stop before
                // any index is used.
                if (position == View.NO_ID) {
                    return
                }
                val context = holder.itemView.context
                // The analytics event is logged before the detail screen opens, with hot_position
                // sent empty. Each entry of matches at the position must be a MatchVo.
                FirebaseAnalytics.getInstance(context).logEvent(
                    "click_hot_league",
                    Bundle().apply {
                        putString("hot_position", "")
                        putString(
                            "game_ID",
                            (adapter.matches[position] as MatchResponse.MatchVo).matchId
                        )
                        putString(
                            "league_ID",
                            (adapter.matches[position] as MatchResponse.MatchVo).leagueId
                        )
                    }
                )
                OddsViewHelper.openMatchDetail(
                    context,
                    adapter.matches[position] as MatchResponse.MatchVo,
                )
            }

            20 -> {
                val context = target as Context
                val match = payload as MatchResponse.MatchVo
                // Opens the match detail directly from a context and match, with no adapter
                // lookup.
                OddsViewHelper.openMatchDetail(context, match)
            }

            21 -> {
                // The payload is cast before the null check on target, so a non-String payload
                // throws even when target is null.
                val keyword = payload as String
                val pager = target as SearchPager? ?: return
                pager.activity.apply {
                    searchTime = Instant.now()
                    query = keyword
                    binding.rvHistory.visibility = View.GONE
                    binding.llSearchResult.visibility = View.VISIBLE
                    this.keyword = keyword
                    // All four page counters reset to 1 and the adapters are cleared and marked
                    // loading before the four searches start, so each result list starts fresh
                    // from its first page.
                    leaguePage = 1
                    teamPage = 1
                    matchPage = 1
                    playerPage = 1
                    clearAllAdapters()
                    markAllLoading()
                    searchLeague(keyword)
                    searchTeam(keyword)
                    searchPlayer(keyword)
                    searchMatch(keyword)
                    // The search box is filled last, after the requests have gone out.
                    binding.searchWidget.etSearch.setText(keyword)
                }
            }

            22 -> {
                val item = payload as SearchLeagueResponse.LeagueVo
                val holder = target as SearchActivityRefA? ?: return
                // A bookmark of null counts as not bookmarked, so the tap adds a bookmark rather
                // than removing one.
                val bookmarked = item.bookmark == true
                val activity = holder.activity
                val ltViewModel = activity.leagueTeamManagerViewModel
                val sport = activity.sportType
                if (bookmarked) {
                    // Without a competitionId the tap returns before selectedLeague is set, so the
                    // earlier selection stays.
                    val competitionId = item.competitionId ?: return
                    activity.selectedLeague = item
                    val params = HashMap<String, String>().apply {
                        put("bizType", sport.ballType)
                        put("bizId", competitionId)
                        put("sportsType", "1")
                    }
                    // Signed-in users and guests go through separate cancel calls with the same
                    // parameters.
                    if (AppConfig.isLoggedIn) {
                        ltViewModel.userCancelCollect(params)
                    } else {
                        ltViewModel.travellerCancelCollect(params)
                    }
                } else {
                    val competitionId = item.competitionId ?: return
                    activity.selectedLeague = item
                    val params = HashMap<String, String>().apply {
                        put("bizType", sport.ballType)
                        put("bizId", competitionId)
                        put("sportsType", "1")
                    }
                    // Same split as above for adding: userCollect when signed in, travellerCollect
                    // otherwise.
                    if (AppConfig.isLoggedIn) {
                        ltViewModel.userCollect(params)
                    } else {
                        ltViewModel.travellerCollect(params)
                    }
                }
            }

            23 -> {
                val holder = target as LeagueViewHolder
                val item = payload as SearchLeagueResponse.LeagueVo
                val context = holder.itemView.context
                // Opens the league screen from the row's context using the item's name and id.
                SelvaNorActivity.launch(
                    context,
                    item.competitionName,
                    item.competitionId,
                )
            }

            24 -> {
                // As in kind 19, the holder is the target and the adapter is the payload. A stale
                // position gives null and the tap is ignored.
                val holder = target as ViewHolder
                val adapter = payload as StandingsMatchAdapter
                val item = adapter.items.getOrNull(holder.bindingAdapterPosition)
                    as MatchResponse.MatchVo?
                if (item != null) {
                    val fragment = adapter.fragment
                    // The sport type passed on is the fragment's, not a field of the match.
                    OddsViewHelper.startMatchDetailActivity(
                        fragment.requireActivity(),
                        item.matchId,
                        item.homeName,
                        item.awayName,
                        sportType = LazyUtils.sportTypeOf(fragment),
                    )
                }
            }

            25 -> {
                val context = target as Context
                val item = payload as LeaguePointsResponse.Result
                // Unlike kind 17, leagueId and season come from the tapped row itself.
                context.startActivity(
                    Intent(context, TeamDetailActivity::class.java).apply {
                        putExtra("teamId", item.teamId)
                        putExtra("leagueId", item.competitionId)
                        putExtra("season", item.season)
                    }
                )
            }

            26 -> {
                (payload as View.OnClickListener).onClick(view); (target as Snackbar).dismiss()
            }

            27 -> {
                val adapter = target as FavoriteItemAdapter
                val item = payload as FavoriteItem
                (adapter.onSelect as Function1<Any?, Unit>).invoke(item.id)
            }

            28 -> {
                val holder = target as PickerHeaderViewHolder
                val item = payload as HeaderItem
                // The header's section is passed to the holder's callback.
                holder.onClick.invoke(item.section)
            }

            else -> {
                // Reached by every kind not matched above, so the target must be an
                // OptionViewHolder for such handlers.
                val holder = target as OptionViewHolder
                val item = payload as HomeFavoritePickerOption
                holder.onClick.invoke(item)
            }
        }
    }
}
