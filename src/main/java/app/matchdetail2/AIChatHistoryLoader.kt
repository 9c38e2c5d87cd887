/*
 * Fills the AI chat fragment with the stored conversation for its league and match, read from the
 * app-wide chat database. Each stored row becomes a Message.Payload, in the order the DAO returns
 * them. When no rows exist, an intro message is written to the database first and then shown, so a
 * later load finds it as stored history. The resulting list goes to the fragment, and the view is
 * then scrolled.
 */
package app.matchdetail2

import com.tt.tosport.R
import com.tt.tosport.SportChitzApplication
import com.tt.tosport.entity.ChatMessageEntity
import com.tt.tosport.response.Message
import com.tt.tosport.ui.matchdetail.AIChatFragment

suspend fun aIChatHistoryLoader(fragment: AIChatFragment) {
    val chatMessageDao = SportChitzApplication.chatDatabase.chatMessageDao()
    val messagesForMatchId = chatMessageDao.getMessagesForMatchId(
        fragment.leagueId,
        fragment.matchId
    )
    val historyList = if (messagesForMatchId.isNotEmpty()) {
        // Every payload field is copied from the row except one position, which always gets a
        // fresh empty list.
        messagesForMatchId.map { next ->
            Message.Payload(
                next.sender,
                next.message,
                next.gameModel,
                next.gameResultModel,
                next.rankList,
                next.teamList,
                next.lineUp,
                next.playerStatList,
                next.statistic,
                next.statisticEvent,
                ArrayList(),
                next.matchHistory,
                next.textLive,
                next.timestamp,
                msgType = next.msgType
            )
        }
    } else {
        // No stored history yet: save the intro message and show it
        SportChitzApplication.chatDatabase.chatMessageDao().insert(
            ChatMessageEntity(
                leagueId = fragment.leagueId,
                matchId = fragment.matchId,
                sender = 0,
                message = fragment.getResources()
                    .getString(R.string.s_ai_chat_intro_msg),
                gameModel = ArrayList(),
                gameResultModel = ArrayList(),
                rankList = ArrayList(),
                timestamp = System.currentTimeMillis(),
                msgType = 10
            )
        )
        // This uses the same sender 0, intro text and msgType 10 as the inserted row, so the first
        // view matches what later loads read back.
        listOf(
            Message.Payload(
                0,
                fragment.getResources()
                    .getString(R.string.s_ai_chat_intro_msg),
                ArrayList(),
                ArrayList(),
                ArrayList(),
                msgType = 10
            )
        )
    }
    fragment.addMessages(historyList)
    // This runs after addMessages, so the history is already in place when the scroll happens.
    fragment.scrollToLatest(0L, false)
}
