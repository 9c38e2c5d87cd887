/*
 * Room insertion adapter for `chat_messages` rows. `createQuery` supplies the INSERT OR ABORT
 * statement, and `bind` fills its seventeen placeholders from a `ChatMessageEntity` in column
 * order. Structured fields are turned into strings by converters fetched from the owning
 * `ChatMessageDao_Impl`, which is why the adapter needs that DAO when it is constructed.
 */
package com.tt.tosport.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.tt.tosport.entity.ChatMessageEntity

internal class ChatMessageDaoImplClosure(
    private val chatMessageDao: ChatMessageDao_Impl,
    database: RoomDatabase,
) : EntityInsertionAdapter<ChatMessageEntity>(database) {

    public override fun createQuery(): String {
        // Binding an id of 0 stores NULL in the id column through nullif. OR ABORT makes a
        // constraint conflict fail the statement.
        return "INSERT OR ABORT INTO `chat_messages` (`id`,`leagueId`,`matchId`,`sender`,`message`,`gameModel`,`gameResultModel`,`rankList`,`teamList`,`lineUp`,`playerStatList`,`statistic`,`statisticEvent`,`matchHistory`,`textLive`,`timestamp`,`msgType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    public override fun bind(statement: SupportSQLiteStatement, entity: ChatMessageEntity) {
        // Placeholder indexes start at 1 and must follow the column order in `createQuery`; a
        // shift misplaces every later value.
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.leagueId)
        val matchId = entity.matchId
        // `matchId` is the only field checked for null here; null is bound as SQL NULL.
        if (matchId == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, matchId)
        }
        statement.bindLong(4, entity.sender.toLong())
        statement.bindString(5, entity.message)
        // Every converter result goes to `bindString`, so each converter must return a string for
        // these fields.
        statement.bindString(6, ChatMessageDao_Impl.getMatchSearchTypeConverter(chatMessageDao).fromGameModel(entity.gameModel))
        statement.bindString(7, ChatMessageDao_Impl.getMatchResultTypeConverter(chatMessageDao).fromGameResultModel(entity.gameResultModel))
        statement.bindString(8, ChatMessageDao_Impl.getMatchRankTypeConverter(chatMessageDao).fromRankList(entity.rankList))
        statement.bindString(9, ChatMessageDao_Impl.getLineUpTypeConverter(chatMessageDao).fromTeam(entity.teamList))
        statement.bindString(10, ChatMessageDao_Impl.getLineUpConverter(chatMessageDao).fromLineUp(entity.lineUp))
        statement.bindString(11, ChatMessageDao_Impl.getMatchPlayerStatConverter(chatMessageDao).fromPlayerStat(entity.playerStatList))
        statement.bindString(12, ChatMessageDao_Impl.getStatisticsTypeConverter(chatMessageDao).fromStatistics(entity.statistic))
        statement.bindString(13, ChatMessageDao_Impl.getStatisticsEventConverter(chatMessageDao).fromStatisticsEvent(entity.statisticEvent))
        statement.bindString(14, ChatMessageDao_Impl.getMatchHistoryObjConverter(chatMessageDao).fromMatchHistory(entity.matchHistory))
        statement.bindString(15, ChatMessageDao_Impl.getTextLiveTypeConverter(chatMessageDao).fromTextLive(entity.textLive))
        // Int fields are widened because `bindLong` is the integer binder used.
        statement.bindLong(16, entity.timestamp.toLong())
        statement.bindLong(17, entity.msgType.toLong())
    }
}
