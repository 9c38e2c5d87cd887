/*
 * Stores one chat message in the application's chat database for the fragment's league and match,
 * recording the given session type as the sender.
 */
package app.matchdetail2

import com.tt.tosport.SportChitzApplication
import com.tt.tosport.entity.ChatMessageEntity
import com.tt.tosport.ui.matchdetail.AIChatFragment

class ChatMessageInsertCoroutine(
    private val fragment: AIChatFragment,
    private val sessionType: Int,
    private val content: String,
) : SuspendCallback {
    override suspend fun run() {
        val db = SportChitzApplication.chatDatabase
        // The game, game-result and rank lists start empty, and the timestamp is the insert time
        // in epoch milliseconds.
        db.chatMessageDao().insert(
            ChatMessageEntity(
                leagueId = fragment.leagueId,
                matchId = fragment.matchId,
                sender = sessionType,
                message = content,
                gameModel = ArrayList(),
                gameResultModel = ArrayList(),
                rankList = ArrayList(),
                timestamp = System.currentTimeMillis()
            )
        )
    }
}
