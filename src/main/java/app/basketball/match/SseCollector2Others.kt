package app.basketball.match

import app.network.defaults
import app.status.MatchStatusIds
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.tt.tosport.R
import com.tt.tosport.response.MatchDetailSse
import com.tt.tosport.ui.basketball.matchdetail.BBOddsFragmentNew
import com.tt.tosport.ui.basketball.matchdetail.BallDataFragment
import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity
import com.tt.tosport.ui.basketball.matchdetail.BallMatchStatusFragment
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import com.tt.tosport.ui.matchdetail.MatchStatusFragment
import com.tt.tosport.ui.matchdetail.TeamLineUpFragment
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment
import app.nornevio.NorneVioMarketsUiState
import app.nornevio.NorneVioPageRenderState
import com.tt.tosport.ui.messages.CustomerServiceChatActivity

/**
 * Applies one SSE message to the match screen. The previous status, pass time and stoppage flag
 * are read first because updateMatchInfo overwrites matchVo. After the new match info is applied,
 * a full loadMatchDetail(false) reload runs if the status changed, a line-up or type-10 incident
 * arrived, or the clock changed in a way that cannot be derived locally.
 */
fun MatchDetailActivity.handleSseEvent(sse: MatchDetailSse) {
        val previousStatusId = matchVo?.statusId
        val previousPassTime = matchVo?.passTime?.trim()?.takeIf {  s -> s.isNotEmpty() }
        val previousHasStoppage = matchVo?.stoppageSeconds != null
        val new = sse.matchInfo

        var clockNeedsRefresh = false
        if (new != null) {
            // A statusId of -1 falls back to the previous status, and stays -1 only when there is
            // none. For example, a previous status of 5 and an incoming -1 give 5.
            val statusId = if (new.statusId != -1) new.statusId else previousStatusId ?: new.statusId
            val isPlaying = statusId in MatchStatusIds.PLAYING_STATUS_IDS
            // The clock can be computed locally only when all of its timestamps are present
            val clockRunning = new.clockRunning
            // A stopped clock needs no timestamps. A running clock needs a positive serverTime and
            // a positive update time. When stoppage seconds are present, the stoppage timestamp is
            // checked instead of the clock timestamp.
            val hasValidClock = if (isPlaying && clockRunning != null && new.clockSeconds != null) {
                if (clockRunning) {
                    val serverTime = new.serverTime
                    val updatedAt = if (new.stoppageSeconds != null) new.stoppageUpdatedAt else new.clockUpdatedAt
                    serverTime != null && serverTime.toLong() > 0L && updatedAt != null && updatedAt.toLong() > 0L
                } else {
                    true
                }
            } else {
                false
            }
            val passTime = new.passTime?.trim()?.takeIf { s -> s.isNotEmpty() }
            // This counts only while both the old and new status are 5 and both pass times are
            // non-blank. For example, "12" to "13" counts, but null to "13" does not.
            val passTimeChanged = previousStatusId == 5 && statusId == 5 &&
                previousPassTime != null && passTime != null && passTime != previousPassTime
            // This is true when stoppage time appears or disappears while the match is playing.
            val stoppageChanged = isPlaying && previousHasStoppage != (new.stoppageSeconds != null) && !hasValidClock
            // A reload for the clock is requested only when the clock cannot be computed from the
            // message itself.
            clockNeedsRefresh = !hasValidClock && (passTimeChanged || stoppageChanged)
            updateMatchInfo(new, true, System.currentTimeMillis() / 1000L)
        }

        // This is read after updateMatchInfo, so it holds the applied status. If either the old or
        // the new value is null, no status change is reported.
        val currentStatusId = matchVo?.statusId
        val statusChanged = previousStatusId != null && currentStatusId != null && previousStatusId != currentStatusId
        // A line-up incident forces a reload only when the pages do not already include both
        // MatchStatusFragment and TeamLineUpFragment.
        val lineUpNeedsRefresh = sse.hasLineUpRefreshIncident() &&
            !(pageList.any { it.first == MatchStatusFragment::class.java } &&
                pageList.any { it.first == TeamLineUpFragment::class.java })
        val hasRefreshIncident = sse.incidentList?.any { it.type == 10 } == true

        if (lineUpNeedsRefresh || statusChanged || hasRefreshIncident || clockNeedsRefresh) {
            loadMatchDetail(false)
        }
    }

/**
 * A type-10 incident discards merging and reloads all events. Otherwise, incidents whose id is
 * already present replace that entry in place. New ids are appended in arrival order.
 */
fun MatchStatusFragment.handleSseEvent(sse: MatchDetailSse) {
        val sseEvents = sse.incidentList
        if (!sseEvents.isNullOrEmpty()) {
            if (sseEvents.any { it.type == 10 }) {
                reloadEvents()
                return
            }
            // Merge the incoming incidents into the current list by id
            val merged = ArrayList(eventList)
            val indexById = HashMap<Any?, Int>(merged.size)
            // If eventList holds duplicate ids, the last index wins.
            merged.forEachIndexed { index, event -> indexById[event.id] = index }
            for (event in sseEvents) {
                val index = indexById[event.id]
                if (index != null) {
                    merged[index] = event
                    continue
                }
                // The index is registered on append. A second incident with the same id later in
                // the same message therefore replaces the one just added instead of appending
                // again.
                indexById[event.id] = merged.size
                merged.add(event)
            }
            // A message that leaves the eventKeys unchanged updates nothing: no timestamp, no
            // setEvents call and no callback.
            if (eventKeys(eventList) != eventKeys(merged)) {
                lastUpdateTime = System.currentTimeMillis()
                setEvents(merged)
                onEventsUpdated()
            }
        }
    }

/**
 * One dialog is reused while loading stays on. Hiding dismisses it and drops the reference, so the
 * next show creates a fresh dialog. Showing is skipped once the activity is finishing or
 * destroyed.
 */
fun CustomerServiceChatActivity.renderInitialHistoryLoading(isLoading: Boolean) {
        if (!isLoading) {
            loadingDialog?.takeIf { it.isShowing }?.dismiss()
            loadingDialog = null
            return
        }
        if (isFinishing || isDestroyed) return
        val dialog = loadingDialog ?: defaults.progressDialog(this).also {
            loadingDialog = it
        }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

fun DaltaVoFragment.renderNorneVioMarkets(state: NorneVioMarketsUiState) {
        // Markets reach the view model on every call. The view updates below run only when the
        // derived render state differs from the stored one.
        viewModel.updateMarkets(state.markets)

        // hasPaginationKey is false while paused, even if a next page key exists.
        val pageState = NorneVioPageRenderState(
            tabTypes = state.tabs.map { it.type },
            selectedTab = state.selectedTab,
            isInitialLoading = state.isInitialLoading,
            isBackgroundRefreshing = state.isBackgroundRefreshing,
            isPaused = state.isPaused,
            isCurrentDataEmpty = state.isCurrentDataEmpty,
            error = state.error,
            hasLoadedData = state.markets.isNotEmpty(),
            hasPaginationKey = state.nextPageKey != null && !state.isPaused
        )
        if (pageState != renderState) {
            renderState = pageState
            val refreshing = state.isBackgroundRefreshing
            binding.refreshLayout.isRefreshing = refreshing
            isRefreshing = refreshing
            val initialLoading = state.isInitialLoading
            binding.loadingTouchBlocker.visibility = if (initialLoading) View.VISIBLE else View.GONE
            // Pull-to-refresh is disabled during the initial load and during a background refresh.
            binding.refreshLayout.isEnabled = isPullRefreshEnabled && !initialLoading && !refreshing
            if (initialLoading) {
                binding.rvList.stopScroll()
            }
            if (initialLoading) {
                showLoading()
            } else {
                hideLoading()
            }
            binding.tvNoData.visibility = View.GONE
            // An error takes priority over the empty view: with an error, only tvStateMessage
            // shows.
            binding.emptyView.root.visibility =
                if (state.error == null && state.isCurrentDataEmpty) View.VISIBLE else View.GONE
            // The tracker is notified on each render whose state changed, even if visibility
            // stayed the same.
            if (binding.emptyView.root.visibility == View.VISIBLE) {
                emptyStateTracker?.onShown()
            } else {
                emptyStateTracker?.onHidden()
            }
            binding.tvStateMessage.visibility = if (state.error != null) View.VISIBLE else View.GONE
            binding.tvStateMessage.isClickable = binding.tvStateMessage.visibility == View.VISIBLE
            // The list stays visible during the initial load even with no markets.
            binding.rvList.visibility =
                if (state.markets.isNotEmpty() || initialLoading) View.VISIBLE else View.GONE

            // Rebuild the tabs only when the set of tab types changed
            val tabTypes = state.tabs.map { it.type }
            if (tabTypes != this.tabTypes) {
                this.tabTypes = tabTypes
                binding.tabLayout.removeAllTabs()
                // The listener is removed before it is re-added at the end, so it is never
                // attached twice. Tabs are added unselected, so rebuilding them fires no
                // selection.
                binding.tabLayout.clearOnTabSelectedListeners()
                binding.tabLayout.setSelectedTabIndicator(null)
                binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
                for (tabType in tabTypes) {
                    val tab = binding.tabLayout.newTab()
                    val view = layoutInflater.inflate(R.layout.tab_layout_odds_title, binding.tabLayout, false)
                    // Titles are chosen by enum ordinal 0 to 2. Any other ordinal throws.
                    view.findViewById<TextView>(R.id.txtTitle).text = when (tabType.ordinal) {
                        0 -> getString(R.string.str_bet_type_all)
                        1 -> getString(R.string.str_bet_type_half)
                        2 -> getString(R.string.str_bet_type_name_handicap2)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    tab.customView = view
                    binding.tabLayout.addTab(tab, false)
                }
                binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
            }

            // If the selected tab is not in the list, the index falls back to 0. For example, tabs
            // [A, B] with C selected give index 0.
            val selectedIndex = tabTypes.indexOf(state.selectedTab).takeIf { it >= 0 } ?: 0
            if (binding.tabLayout.selectedTabPosition != selectedIndex) {
                binding.tabLayout.getTabAt(selectedIndex)?.select()
            } else {
                // When the position is already selected, onTabSelected is called directly, so the
                // same handling runs as for a new selection.
                onTabSelected(binding.tabLayout.getTabAt(selectedIndex))
            }
        }
    }
