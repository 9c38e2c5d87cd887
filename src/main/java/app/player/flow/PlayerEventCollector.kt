/*
 * Turns the events of two view-model flows into updates of the statistics fragment. Kind 0 parses
 * the competition list, stores it, resolves a selection, and then binds the header and starts the
 * statistics load. Other kinds parse one statistics object and fill the stat views. Loading events
 * are ignored. Errors show the no-data state and pass the error to the hosting BaseActivity if
 * there is one. Equality and hashing are tied to a function reference that names the fragment's
 * handler for this kind.
 */
package app.player.flow

import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.tt.tosport.response.PlayerDetail
import com.tt.tosport.response.TeamDetailResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.player.PlayerStatisticsFragment
import com.tt.tosport.ui.player.PlayerStatisticsFragmentHandleCompetitionsEventTypeClosure
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector
import app.selection.StatisticsCompetitionSelector

/**
 * Collects events for the statistics fragment: kind 0 handles the competitions list,
 * any other kind handles the player statistics.
 */
class PlayerEventCollector(
    private val fragment: PlayerStatisticsFragment,
    private val kind: Int
) : FlowCollector<Event>, FunctionAdapter {

    override suspend fun emit(value: Event) {
        when (kind) {
            0 -> {
                // Loading events, and any event that is neither a success nor an error, pass
                // through with no effect.
                if (value !is Event.LoadingEvent) {
                    if (value is Event.ErrorEvent) {
                        fragment.showNoData()
                        (fragment.activity as? BaseActivity)?.handleErrorMessage(
                            fragment.requireContext(),
                            value.error
                        )
                    } else if (value is Event.SuccessEvent) {
                        // The element type for Gson comes from this closure, because a generic
                        // list type cannot be given as a plain class literal.
                        val type = PlayerStatisticsFragmentHandleCompetitionsEventTypeClosure().type
                        // A malformed payload is logged and, like a null parse result, becomes an
                        // empty list, so a bad response does not end the collector.
                        val competitions: List<TeamDetailResponse.CompetitionBean> = try {
                            Gson().fromJson<ArrayList<TeamDetailResponse.CompetitionBean>>(value.result, type)
                        } catch (e: RuntimeException) {
                            Log.e("PlayerStatistics", "Failed to parse statistics competitions", e)
                            null
                        } ?: emptyList()
                        // This is stored before resolving so the competition picker sees the new
                        // list. An empty list makes that picker do nothing on click.
                        fragment.defaultValue = competitions
                        // Receives the fragment's requested competition and season ids together
                        // with the parsed list. A null result means no selection could be made.
                        val selection = StatisticsCompetitionSelector.resolveSelection(
                            fragment.competitionId,
                            fragment.seasonId,
                            competitions
                        )
                        fragment.selection = selection
                        // Without a selection, the header texts and logo are blanked and
                        // loadStatistics is not called, so no statistics request is started here.
                        if (selection == null) {
                            val competitionSeasonFilter = fragment.binding.competitionSeasonFilter
                            competitionSeasonFilter.tvCompetitionName.text = ""
                            competitionSeasonFilter.tvSeason.text = ""
                            competitionSeasonFilter.ivCompetitionLogo.setImageDrawable(null)
                            fragment.showNoData()
                        } else {
                            fragment.bindCompetitionHeader()
                            fragment.loadStatistics()
                        }
                    }
                }
            }
            else -> {
                if (value !is Event.LoadingEvent) {
                    if (value is Event.ErrorEvent) {
                        fragment.showNoData()
                        (fragment.activity as? BaseActivity)?.handleErrorMessage(
                            fragment.requireContext(),
                            value.error
                        )
                    } else if (value is Event.SuccessEvent) {
                        // Parse failures are logged and treated like a null body, and both end in
                        // the no-data state.
                        val statistics = try {
                            Gson().fromJson(value.result, PlayerDetail.Statistics::class.java)
                        } catch (e: RuntimeException) {
                            Log.e("PlayerStatistics", "Failed to parse player statistics", e)
                            null
                        }
                        if (statistics == null) {
                            fragment.showNoData()
                        } else {
                            // Single counts are written as plain numbers, while paired values are
                            // joined with a slash. For example, shots 12 and shotsOnTarget 5 show
                            // as "12/5".
                            fragment.binding.tvMg.text = statistics.goals.toString()
                            fragment.binding.tvSaves.text = statistics.backSum.toString()
                            fragment.binding.tvPk.text = statistics.penalty.toString()
                            fragment.binding.tvRedCard.text = statistics.redCards.toString()
                            fragment.binding.tvYellowCard.text = statistics.yellowCards.toString()
                            fragment.binding.tvYueWei.text = statistics.offsides.toString()
                            fragment.binding.tvOffensive1.text = "${statistics.shots}/${statistics.shotsOnTarget}"
                            fragment.binding.tvOffensive2.text = statistics.assists.toString()
                            fragment.binding.tvOffensive3.text = "${statistics.passes}/${statistics.passesAccuracy}"
                            fragment.binding.tvOffensive4.text = statistics.keyPasses.toString()
                            fragment.binding.tvOffensive5.text = "${statistics.longBalls}/${statistics.longBallsAccuracy}"
                            fragment.binding.tvDribble.text = statistics.dribble.toString()
                            fragment.binding.tvOffensive6.text = "${statistics.crosses}/${statistics.crossesAccuracy}"
                            fragment.binding.tvDefensive1.text = statistics.fouls.toString()
                            fragment.binding.tvInterceptions.text = statistics.interceptions.toString()
                            fragment.binding.tvDefensive3.text = statistics.blockedShots.toString()
                            fragment.binding.tvTackles.text = statistics.tackles.toString()
                            fragment.binding.tvClearances.text = statistics.clearances.toString()
                            // The no-data panel is hidden and the statistics section made visible,
                            // so an earlier empty state does not stay on screen.
                            fragment.binding.statisticsNoData.root.visibility = View.GONE
                            fragment.setStatisticsVisible(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Both kinds compare the same way: another object is equal only if it is a FlowCollector and a
     * FunctionAdapter whose delegate equals this one's.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> if (other is FlowCollector<*> && other is FunctionAdapter) {
                getFunctionDelegate() == other.getFunctionDelegate()
            } else {
                false
            }
            else -> if (other is FlowCollector<*> && other is FunctionAdapter) {
                getFunctionDelegate() == other.getFunctionDelegate()
            } else {
                false
            }
        }
    }

    /**
     * Builds a new reference on each call, bound to the fragment. It names handleCompetitionsEvent
     * for kind 0 and handleStatisticsEvent otherwise, and equals and hashCode depend on it.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            0 -> AdaptedFunctionReference(
                2,
                fragment,
                PlayerStatisticsFragment::class.java,
                "handleCompetitionsEvent",
                "handleCompetitionsEvent(Lcom/tt/tosport/sealed/Event;)V",
                4
            )
            else -> AdaptedFunctionReference(
                2,
                fragment,
                PlayerStatisticsFragment::class.java,
                "handleStatisticsEvent",
                "handleStatisticsEvent(Lcom/tt/tosport/sealed/Event;)V",
                4
            )
        }
    }

    /**
     * The hash matches equals because both are taken from the delegate reference.
     */
    override fun hashCode(): Int {
        return when (kind) {
            0 -> getFunctionDelegate().hashCode()
            else -> getFunctionDelegate().hashCode()
        }
    }
}
