/*
 * Turns the knockout flow's events into fragment UI updates. A success event parses the JSON
 * result into stage and round groups, pairs two-leg ties, marks the links between rounds and
 * gathers winner ids. It then stores the groups on the view model and shows the first stage. Error
 * and loading events toggle the progress and empty views. The handlers are extensions on the
 * fragment, so they read and write its binding, viewModel and progressShown directly.
 */
package app.basketball.knockout

import android.view.View
import app.teamdetail.PlayerStatSelector
import views.setProgressVisible
import com.google.gson.Gson
import com.tt.tosport.response.LeagueKnockoutResponse.BBResult
import com.tt.tosport.response.LeagueKnockoutResponse.BBSeasonLinkVoBean
import com.tt.tosport.response.LeagueKnockoutResponse.RoundGroup
import com.tt.tosport.response.LeagueKnockoutResponse.StageGroup
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.basketball.selvanor.BBKnockoutFragment
import kotlinx.coroutines.flow.FlowCollector

class KnockoutEventCollector(
    private val fragment: BBKnockoutFragment
) : FlowCollector<Event> {

    /**
     * The flow calls this once per event, in order, and handling finishes before the next event is
     * taken.
     */
    override suspend fun emit(value: Event) {
        handleEvent(value)
    }

    private fun handleEvent(event: Event) {
        when (event) {
            is Event.SuccessEvent -> {
                fragment.handleSuccessEvent(event)
            }

            is Event.ErrorEvent -> {
                fragment.handleErrorEvent(event)
            }

            is Event.LoadingEvent -> {
                fragment.handleLoadingEvent(event)
            }
        }
    }

    // ========== Event Handlers ==========

    private fun BBKnockoutFragment.handleSuccessEvent(event: Event.SuccessEvent) {
        progressShown = true
        binding.progressInitialLoading.setProgressVisible(false, progressShown)
        // Gson can return null here, so every field read below is null-safe and falls back to an
        // empty list.
        val response = Gson().fromJson(event.result, BBResult::class.java)
        val sportsStage = response?.sportsStageData
            ?.sortedWith(PlayerStatSelector(19))
            .orEmpty()

        val roundNameList = response?.roundNameByOrder
            ?.sortedWith(PlayerStatSelector(20))
            .orEmpty()

        val seasonLinkList = (response?.seasonLinksVOS.orEmpty())

        // Each stage keeps only the links whose stageId matches. mapNotNull drops a stage with no
        // links, or one whose rounds all come out empty.
        val stageGroups = sportsStage.mapNotNull { stage ->
            val stageRounds = seasonLinkList.filter { it.stageId == stage.stageId }

            if (stageRounds.isEmpty()) return@mapNotNull null

            // Rounds follow roundNameList's sorted order, and each holds that stage's links for
            // its roundId. A round with no links is left out.
            val roundGroups = roundNameList.mapNotNull { roundMeta ->
                val roundMatches =
                    stageRounds.filter { it.roundId == roundMeta.roundId }
                        .sortedWith(PlayerStatSelector(18))

                if (roundMatches.isEmpty()) return@mapNotNull null

                // Matches sharing a parent cup round form one tie: the first is kept, the next becomes its away match
                val firstMatchByParent = LinkedHashMap<String, BBSeasonLinkVoBean>()
                // For example, links A, B and C with parent ids P, P and null give the list [A,
                // C], with B set as A.cupAwayMatch.
                val roundMatchList = ArrayList<BBSeasonLinkVoBean>()
                roundMatches.forEach { match ->
                    val parentCupRoundId = match.parentCupRoundId
                    if (!parentCupRoundId.isNullOrEmpty()) {
                        val firstMatch = firstMatchByParent[parentCupRoundId]
                        if (firstMatch == null) {
                            firstMatchByParent[parentCupRoundId] = match
                            roundMatchList.add(match)
                        } else {
                            firstMatch.cupAwayMatch = match
                        }
                    } else {
                        // Links with a null or empty parentCupRoundId are never paired and stay as
                        // their own entries.
                        roundMatchList.add(match)
                    }
                }
                roundMatchList.forEach { match ->
                    match.hasNextRound = match.parentCupRoundId != null
                    match.hasPrevRound = stageRounds.any { it.parentCupRoundId == match.cupRoundId }
                    match.cupAwayMatch?.let { awayMatch ->
                        awayMatch.hasNextRound = awayMatch.parentCupRoundId != null
                        awayMatch.hasPrevRound = stageRounds.any { it.parentCupRoundId == awayMatch.cupRoundId }
                    }
                }
                RoundGroup(
                    stageId = stage.stageId.orEmpty(),
                    roundId = roundMeta.roundId.orEmpty(),
                    roundName = roundMeta.name.orEmpty(),
                    matchList = roundMatchList
                )
            }

            if (roundGroups.isEmpty()) return@mapNotNull null

            StageGroup(
                stageId = stage.stageId.orEmpty(),
                stageName = stage.name.orEmpty(),
                roundList = roundGroups
            )
        }
        // Winners are computed after every round is built, because the lookup spans all home and
        // away links of the whole stage.
        stageGroups.forEach { stageGroup ->
            val allRounds = stageGroup.roundList
            val allMatches = allRounds.flatMap { round ->
                round.matchList.flatMap {
                    listOfNotNull(it, it.cupAwayMatch)
                }
            }
            stageGroup.roundList.forEach { roundGroup ->
                val currentMatchList = roundGroup.matchList
                val winnerIdList =
                    currentMatchList
                        .flatMap { listOfNotNull(it.cupRoundId,it.cupAwayMatch?.cupRoundId) }
                        .toSet()
                // This takes winnerId from each link in the stage whose parent is one of this
                // round's cup round ids. For example, if a round's ids are R1 and R2 and two links
                // have parent R1 with winners 7 and 9, every link of the round gets "7,9".
                val winnerTeamIdWinners = allMatches.filter { it.parentCupRoundId in winnerIdList }
                    .mapNotNull { it.winnerId }

                // An empty list gives null rather than an empty string.
                val joinedWinnerTeamIdWinners = winnerTeamIdWinners.takeIf { it.isNotEmpty() }?.joinToString(",")
                currentMatchList.forEach { match ->
                    match.winnerTeamIds= joinedWinnerTeamIdWinners
                    match.cupAwayMatch?.winnerTeamIds=joinedWinnerTeamIdWinners
                }
            }
        }
        // Only the first stage is shown here: its name goes to txtMatchRound and its rounds go to
        // populateRounds.
        viewModel.stageGroupList = stageGroups
        if (viewModel.stageGroupList.isNotEmpty()) {
            val response = viewModel.stageGroupList[0]
            binding.apply {
                noData.visibility = View.GONE
                rvTabs.visibility = View.VISIBLE
                vpKnockout.visibility = View.VISIBLE

                txtMatchRound.visibility = View.VISIBLE
                txtMatchRound.text = response.stageName
            }
            BBKnockoutFragment.populateRounds(this, response.roundList)
        } else {
            binding.apply {
                rvTabs.visibility = View.GONE
                vpKnockout.visibility = View.GONE
                noData.visibility = View.VISIBLE
                txtMatchRound.visibility = View.GONE
            }
        }


    }

    /**
     * Hides the progress view and lets the hosting BaseActivity report the error when the fragment
     * is attached to one. It then switches to the empty view.
     */
    private fun BBKnockoutFragment.handleErrorEvent(event: Event.ErrorEvent) {
        progressShown = true
        binding.progressInitialLoading.setProgressVisible(false, progressShown)
        (activity as? BaseActivity)?.handleErrorMessage(requireContext(), event.error)
        binding.noData.visibility = View.VISIBLE
        binding.rvTabs.visibility = View.GONE
        binding.vpKnockout.visibility = View.GONE
    }

    private fun BBKnockoutFragment.handleLoadingEvent(event: Event.LoadingEvent) {
        // Only a true flag shows progress. Hiding it is left to the success and error handlers.
        if (event.bool) {
            binding.progressInitialLoading.setProgressVisible(event.bool, progressShown)
        }
    }
}
