/*
 * Turns LiveData emissions into NewHomeFragment updates. For home states it builds one combined
 * match list, reconciles bookmarks and selections on it, then either parks the state while the
 * fragment is busy, patches only the roll rows, or renders in full; errors pick between a message
 * and the full-screen no-internet view. For SSE batches it merges each match into
 * fragment.sseMatchCache and launches flushSseMatches unless a flush job is already active.
 */
package app.home

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.network.AppConfig
import app.viewmodel.flow.ContentUpdateType
import app.viewmodel.flow.EmptyFlowState
import app.viewmodel.flow.ErrorState
import app.viewmodel.flow.LoadedState
import app.viewmodel.flow.PlaceholderBase
import com.tt.tosport.R
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.home.NewHomeFragment
import kotlinx.coroutines.launch

/**
 * Observer for [NewHomeFragment]. Mode 0 renders the home state; any other mode
 * merges the match updates pushed over SSE into the fragment's match cache.
 */
internal class NewHomeObserver(
    private val fragment: NewHomeFragment,
    private val mode: Int,
) : Observer<Any> {

    /**
     * The mode must match the LiveData this observer is attached to: a non-PlaceholderBase in mode
     * 0 or a non-ArrayList elsewhere throws ClassCastException, and the element type of the list
     * is not checked at this point.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any) {
        when (mode) {
            0 -> onStateChanged(value as PlaceholderBase)
            else -> onSseMatches(value as ArrayList<MatchResponse.MatchVo>)
        }
    }

    private fun onStateChanged(state: PlaceholderBase) {
        when (state) {
            is LoadedState -> {
                fragment.clickableView?.visibility = View.GONE
                // Order is banners, recommended, hot, then roll matches; bookmark reconciliation
                // and bet selection run on this list before the busy check, so they run even when
                // rendering is deferred.
                val homeList = mutableListOf<MatchResponse.MatchVo>().apply {
                    addAll(state.banners)
                    addAll(state.flattenedRecommendMatches)
                    addAll(state.flattenedHotMatches)
                    addAll(state.rollMatches)
                }
                fragment.betViewModel.reconcileServerBookmarks(AppConfig.currentSportType.ballType, homeList)
                fragment.applyBetSelection(homeList)
                fragment.applyBookmarkState(homeList)

                // While busy only the newest state is kept in pendingState, each later one
                // overwriting it.
                if (fragment.isBusy()) {
                    fragment.pendingState = state
                } else {
                    // RollOnly fast path: once content has been rendered, patch only the
                    // roll rows in the existing adapter instead of re-rendering the whole state.
                    val rollFastPath = fragment.hasRenderedContent &&
                        state.contentUpdate == ContentUpdateType.RollOnly
                    val adapter = fragment.adapter
                    // Without an adapter a RollOnly update still takes the full render path.
                    if (rollFastPath && adapter != null) {
                        adapter.updateRolls(state.rollMatches)
                        fragment.headerController?.update()
                        fragment.updateRefreshState()
                    } else {
                        fragment.renderState(state)
                        fragment.updateRefreshState()
                    }
                }
            }

            is ErrorState -> {
                // With rows already in the adapter the error is only shown as a message;
                // otherwise the full-screen no-internet view is shown.
                val firstContent = fragment.adapter?.let { it.items.size > 0 } == true
                // firstContent is true only when an adapter exists and holds at least one row.
                if (firstContent) {
                    fragment.showMessage(state.message)
                } else {
                    // A ViewStub loses its parent once inflated, so the first error inflates it
                    // and later errors, if clickableView was cleared, find the inflated view by
                    // its id.
                    if (fragment.clickableView == null) {
                        fragment.clickableView = if (fragment.binding!!.vStubNoInternetFullScreen.parent != null) {
                            fragment.binding!!.vStubNoInternetFullScreen.inflate()
                        } else {
                            fragment.binding!!.root.findViewById(R.id.inflateNoInternetFullScreen)
                        }
                    }
                    // Show the no-internet UI and reset first-load state
                    fragment.clickableView?.apply {
                        visibility = View.VISIBLE
                        isClickable = true
                        setOnClickListener { fragment.retry() }
                        bringToFront()
                    }
                    // Cleared so the next LoadedState renders in full instead of taking the
                    // roll-only fast path.
                    fragment.hasRenderedContent = false
                }
                // Runs in both branches, so the refresh indicator is updated whether or not
                // content exists.
                fragment.updateRefreshState()
            }

            // Loading state: show the progress dialog.
            is EmptyFlowState -> fragment.progressDialog?.show()

            else -> {}
        }
    }

    private fun onSseMatches(matches: ArrayList<MatchResponse.MatchVo>) {
        // An empty batch changes nothing and launches no flush.
        if (matches.isNotEmpty()) {
            for (match in matches) {
                // Matches without an id cannot be keyed and are skipped.
                val matchId = match.matchId ?: continue
                val cache = fragment.sseMatchCache
                val previous = cache[matchId]
                // Fields the SSE payload leaves empty keep the last known values.
                if (previous != null && previous.matchId == match.matchId) {
                    // A null or empty odds list both count as missing.
                    if (match.oddsTypes.isNullOrEmpty()) {
                        match.oddsTypes = previous.oddsTypes
                    }
                    // statusId marks a missing value with -1 rather than null.
                    if (match.statusId == -1) {
                        match.statusId = previous.statusId
                    }
                    if (match.status == null) {
                        match.status = previous.status
                    }
                    if (match.homeScores == null) {
                        match.homeScores = previous.homeScores
                    }
                    if (match.awayScores == null) {
                        match.awayScores = previous.awayScores
                    }
                    if (match.homeScore == null) {
                        match.homeScore = previous.homeScore
                    }
                    if (match.awayScore == null) {
                        match.awayScore = previous.awayScore
                    }
                    if (match.homePenaltyScores == null) {
                        match.homePenaltyScores = previous.homePenaltyScores
                    }
                    if (match.awayPenaltyScores == null) {
                        match.awayPenaltyScores = previous.awayPenaltyScores
                    }
                    if (match.quarter == null) {
                        match.quarter = previous.quarter
                    }
                    if (match.quarterTime == null) {
                        match.quarterTime = previous.quarterTime
                    }
                    if (match.kickoffFirstHalfTime == null) {
                        match.kickoffFirstHalfTime = previous.kickoffFirstHalfTime
                    }
                    if (match.kickoffSecondHalfTime == null) {
                        match.kickoffSecondHalfTime = previous.kickoffSecondHalfTime
                    }
                    if (match.resultType == null) {
                        match.resultType = previous.resultType
                    }
                    if (match.transitionTime == null) {
                        match.transitionTime = previous.transitionTime
                    }
                    if (match.norneVioFlag == null) {
                        match.norneVioFlag = previous.norneVioFlag
                    }
                }
                // The incoming object, merged in place, replaces the cache entry, so the next
                // batch merges against it.
                cache[matchId] = match
            }
            val job = fragment.sseFlushJob
            // Only one flush job runs at a time; batches arriving while it is active just update
            // the cache. The job lives in the view lifecycle scope, so it is cancelled when the
            // view is destroyed.
            if (job == null || !job.isActive) {
                fragment.sseFlushJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.flushSseMatches()
                }
            }
        }
    }
}
