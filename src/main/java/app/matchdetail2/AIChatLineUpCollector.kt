/*
 * Turns line-up events into chat messages. A success result is parsed from JSON, and its optional
 * text is posted as one message. When line-up data is present, the zd and kd players are grouped
 * by position name and drawn into two saved bitmaps. These are posted with the formations, names
 * and match id as a second message. The list then scrolls to the newest entry, even if neither
 * message was added. Errors go to the activity's error display, and loading events show or hide
 * the progress dialog.
 */
package app.matchdetail2

import app.util.showError
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.model.PositionPlayer
import com.tt.tosport.response.LineUp
import com.tt.tosport.response.Message
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.matchdetail.AIChatFragment
import kotlinx.coroutines.flow.FlowCollector

class AIChatLineUpCollector(private val fragment: AIChatFragment) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.SuccessEvent -> {
                val lineUpResult = Gson().fromJson(value.result, LineUp.Result::class.java)
                val zdpos = ArrayList<PositionPlayer.Zd>()
                val kdpos = ArrayList<PositionPlayer.Kd>()
                if (lineUpResult.content != null)
                    fragment.addMessage(Message.Payload(0, lineUpResult.content!!))
                if (lineUpResult.lineUp != null) {
                    // Groups zdLineUps by positionName in first-seen order. A position already in
                    // zdpos is skipped; otherwise one entry records the count and the list of
                    // every player with that name. Example: positions GK, DF, DF, MF give three
                    // entries with counts 1, 2 and 1. Each new position rescans the whole list.
                    for (lineups in lineUpResult.lineUp!!.zdLineUps) {
                        if (zdpos.any { it.positionName.equals(lineups.positionName) })
                            continue
                        else
                            zdpos.add(
                                PositionPlayer.Zd(
                                    lineups.positionName,
                                    lineUpResult.lineUp!!.zdLineUps.count { it.positionName.equals(lineups.positionName) },
                                    ArrayList(lineUpResult.lineUp!!.zdLineUps.filter { it.positionName.equals(lineups.positionName) })
                                )
                            )
                    }
                    // Same grouping applied to kdLineUps, building kdpos.
                    for (lineups in lineUpResult.lineUp!!.kdLineUps) {
                        if (kdpos.any { it.positionName.equals(lineups.positionName) })
                            continue
                        else
                            kdpos.add(
                                PositionPlayer.Kd(
                                    lineups.positionName,
                                    lineUpResult.lineUp!!.kdLineUps.count { it.positionName.equals(lineups.positionName) },
                                    ArrayList(lineUpResult.lineUp!!.kdLineUps.filter { it.positionName.equals(lineups.positionName) })
                                )
                            )
                    }
                    // Both grouped lists go into one Team, which is passed unchanged to each
                    // bitmap call below.
                    val team = PositionPlayer.Team(zdpos, kdpos)
                    // saveLineupBitmap runs on the same combined team with 0 and then 1, and its
                    // two results lead the lineupUrls list.
                    val home = fragment.saveLineupBitmap(team, 0)
                    val away = fragment.saveLineupBitmap(team, 1)
                    // lineupUrls is positional: the two bitmap results, both formations, both
                    // image names, both names, then the match id as text. An entry is identified
                    // only by its place in the list.
                    fragment.addMessage(
                        Message.Payload(
                            6,
                            fragment.resources.getString(R.string.s_ai_chat_intro_msg),
                            lineupUrls = arrayListOf(
                                home,
                                away,
                                lineUpResult.lineUp!!.homeFormation,
                                lineUpResult.lineUp!!.awayFormation,
                                lineUpResult.lineUp!!.zdImgName,
                                lineUpResult.lineUp!!.kdImgName,
                                lineUpResult.lineUp!!.zdName,
                                lineUpResult.lineUp!!.kdName,
                                lineUpResult.lineUp!!.matchId.toString()
                            ),
                            lineups = lineUpResult.lineUp
                        )
                    )
                }
                // Runs after every success event, including when content and lineUp were both
                // null.
                fragment.scrollToLatest(0L, false)

            }

            is Event.ErrorEvent -> fragment.requireActivity().showError(error = value.error)
            is Event.LoadingEvent -> {
                if (value.bool)
                    fragment.progressDialog.show()
                else if (!value.bool) {
                    fragment.progressDialog.dismiss()
                }
            }

            else -> {}
        }
    }
}
