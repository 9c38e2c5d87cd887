/*
 * A Room data-access interface for the chat_messages table. It reads rows by gameModel, by league,
 * or by league and match, always oldest first by timestamp. It also inserts single rows, clears
 * the whole table, and renames a gameModel across all matching rows. Room generates the
 * implementation, and every method is suspend, so each call must come from a coroutine.
 */
package com.tt.tosport.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.tt.tosport.entity.ChatMessageEntity

@Dao
interface ChatMessageDao {
    @Query("SELECT * FROM chat_messages WHERE gameModel = :gameModel ORDER BY timestamp ASC")
    suspend fun getMessages(gameModel: String): List<ChatMessageEntity>

    /**
     * Filters on leagueId, which update() never changes, so these reads still match after
     * gameModel is rewritten.
     */
    @Query("SELECT * FROM chat_messages WHERE leagueId = :leagueId AND matchId = :matchId ORDER BY timestamp ASC")
    suspend fun getMessagesForMatchId(leagueId: String, matchId: String): List<ChatMessageEntity>

    @Query("SELECT * FROM chat_messages WHERE leagueId = :leagueId ORDER BY timestamp ASC")
    suspend fun getAllMessages(leagueId: String): List<ChatMessageEntity>

    /**
     * Room's default conflict strategy is ABORT, so inserting a row whose primary key already
     * exists throws.
     */
    @Insert
    suspend fun insert(message: ChatMessageEntity)

    /**
     * Removes every row for every league and gameModel.
     */
    @Query("DELETE FROM chat_messages")
    suspend fun deleteAll()

    /**
     * After this runs, getMessages(originalGameModel) returns an empty list, and those rows are
     * found under the new gameModel.
     */
    @Query("UPDATE chat_messages SET gameModel = :gameModel WHERE gameModel = :originalGameModel")
    suspend fun update(gameModel: String, originalGameModel: String)
}
