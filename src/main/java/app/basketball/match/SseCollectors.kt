package app.basketball.match

import com.tt.tosport.response.MatchDetailSse
import com.tt.tosport.ui.basketball.matchdetail.BBOddsFragmentNew
import com.tt.tosport.ui.basketball.matchdetail.BallDataFragment
import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity
import com.tt.tosport.ui.basketball.matchdetail.BallMatchStatusFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.OddsResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each match-stream event a basketball match screen collects to that screen: mode 0 the odds
 * tab, 1 the box score, 2 the match page, any other mode the status tab. (The stream handlers of the
 * football page and status tab, the guess tab and the customer chat, which those screens no longer
 * take from here, stay in SseCollector2Others.kt.)
 */
class SseCollector2(private val target: Any, private val mode: Int) : FlowCollector<Any?> {
    /**
     * Every value must be a MatchDetailSse and the target must match the mode, or a cast throws.
     */
    override suspend fun emit(value: Any?) {
        val sse = value as MatchDetailSse
        when (mode) {
            0 -> (target as BBOddsFragmentNew).handleSseEvent(sse)
            1 -> (target as BallDataFragment).handleSseEvent(sse)
            2 -> (target as BallMatchDetailActivity).handleSseEvent(sse)
            else -> (target as BallMatchStatusFragment).handleSseEvent(sse)
        }
    }
}

/**
 * Basketball page: merges the event's match info onto the current match and rebinds. A statusId of
 * -1 keeps the old status.
 */
fun BallMatchDetailActivity.handleSseEvent(sse: MatchDetailSse) {
            sse.matchInfo?.let { new ->
                val prev = matchVo
                // Without a previous match there is nothing to merge into, so the event is
                // ignored.
                if (prev != null) {
                    // Fields missing from the SSE payload keep their previous values
                    val updated = prev.copy(
                        homeScore = new.homeScore ?: prev.homeScore,
                        awayScore = new.awayScore ?: prev.awayScore,
                        homeScores = new.homeScores ?: prev.homeScores,
                        awayScores = new.awayScores ?: prev.awayScores,
                        matchTime = new.matchTime ?: prev.matchTime,
                        statusId = if (new.statusId != -1) new.statusId else prev.statusId,
                        quarterType = new.quarterType ?: prev.quarterType,
                        quarter = new.quarter ?: prev.quarter,
                        quarterTime = new.quarterTime ?: prev.quarterTime,
                        status = new.status ?: prev.status
                    )
                    bindMatch(updated)
                }
            }
        }

/**
 * Only the overview reaches the status tab. Other parts of the event are ignored.
 */
fun BallMatchStatusFragment.handleSseEvent(sse: MatchDetailSse) {
        sse.overview?.let { onOverviewReceived(it) }
    }

fun BBOddsFragmentNew.handleSseEvent(sse: MatchDetailSse) {
        // Odds types map to the tab keys oddsByType uses. For example, "asia" becomes "2" and
        // updates only while tab "2" is on screen.
        sse.odds?.let { odds ->
            val strTabType = when (odds.oddsType) {
                "moneyline" -> "1"
                "asia" -> "2"
                "bs" -> "3"
                else -> ""
            }
            // Events for an odds type that has no loaded data, or an unknown type mapped to "",
            // are dropped.
            oddsChildFragment?.oddsByType?.get(strTabType) ?: return
            odds.oddsListing?.let {
                // Only the tab on screen is updated; other tabs get fresh data when they load.
                if (oddsChildFragment?.oddsType == strTabType) {
                    // The listing is parsed as a JSON list of OddsResult before it goes to
                    // updateOdds.
                    val type = object : TypeToken<List<OddsResponse.OddsResult>>() {}.type
                    oddsChildFragment?.updateOdds(Gson().fromJson(it, type))
                }
            }
        }
    }

/**
 * Box score: new player data replaces the stored data and the selected tab is redrawn. An event
 * without player data leaves both as they are.
 */
fun BallDataFragment.handleSseEvent(sse: MatchDetailSse) {
        sse.playerData?.let {
            playerData = it
            showPlayerData(selectedTab)
        }
    }
