package app.matchdetail2

import com.tt.tosport.SportChitzApplication
import com.tt.tosport.entity.ChatMessageEntity
import com.tt.tosport.ui.matchdetail.AIChatFragment

class ChatMessageInsertCoroutine(
    private val fragment: AIChatFragment,
    private val sessionType: Int,
    private val content: String,
) : SuspendCallback {
    /**
     * Stores the message with empty league, team and player lists and the current time in
     * milliseconds.
     */
    override suspend fun run() {
        // The insert is a suspend call, so it runs inside the calling coroutine.
        val db = SportChitzApplication.getChatDatabase()
        db.chatMessageDao().insert(
            ChatMessageEntity(
                sessionId = fragment.sessionId,
                userId = fragment.userId,
                sessionType = sessionType,
                content = content,
                leagueNames = ArrayList(),
                teamNames = ArrayList(),
                players = ArrayList(),
                timestamp = System.currentTimeMillis()
            )
        )
    }
}
