/*
 * Implements ChatMessageDao with Room over the chat_messages table, and every call goes through
 * the single RoomDatabase passed to the constructor. The writes are insert, update and deleteAll.
 * Each hands a Callable to CoroutinesRoom.execute in transaction mode and wraps its work in a
 * begin, set-successful, end block, so a thrown exception rolls the change back. The three reads
 * bind their filter values into a pooled RoomSQLiteQuery and run it off the caller's thread with a
 * cancellation signal. They turn each cursor row into a ChatMessageEntity, decoding the
 * text-stored columns through the ten converter instances held as fields. Once the work has
 * started, shared statements and pooled queries are handed back in finally blocks, so they are
 * freed whether the work succeeds or throws.
 */
package com.tt.tosport.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import com.tt.tosport.entity.ChatMessageEntity
import com.tt.tosport.helper.LineUpConverter
import com.tt.tosport.helper.LineUpTypeConverter
import com.tt.tosport.helper.MatchHistoryObjConverter
import com.tt.tosport.helper.MatchPlayerStatConverter
import com.tt.tosport.helper.MatchRankTypeConverter
import com.tt.tosport.helper.MatchResultTypeConverter
import com.tt.tosport.helper.MatchSearchTypeConverter
import com.tt.tosport.helper.StatisticsEventConverter
import com.tt.tosport.helper.StatisticsTypeConverter
import com.tt.tosport.helper.TextLiveTypeConverter
import com.tt.tosport.response.LineUp
import com.tt.tosport.response.MatchResult
import com.tt.tosport.response.MatchSearch
import com.tt.tosport.response.MessageStream
import com.tt.tosport.response.RankResult
import java.util.concurrent.Callable
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Each suspend method passes its database work to CoroutinesRoom.execute, so callers may use it
 * from any coroutine. The boolean second argument chooses the executor: true (the writes) runs on
 * Room's transaction executor, and false (the reads) runs on its query executor.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class ChatMessageDao_Impl(
  __db: RoomDatabase,
) : ChatMessageDao {
  /**
   * The only database that every statement, query and adapter in this class is bound to. It is
   * assigned once in init and, being a val, is never reassigned.
   */
  internal val __db: RoomDatabase

  /**
   * Decodes the gameModel column into a list of MatchSearch.GameModel. The one instance is reused
   * for every row of every read.
   */
  internal val __matchSearchTypeConverter: MatchSearchTypeConverter = MatchSearchTypeConverter()

  /**
   * Decodes the gameResultModel column into a list of MatchResult.GameModel.
   */
  internal val __matchResultTypeConverter: MatchResultTypeConverter = MatchResultTypeConverter()

  /**
   * Decodes the rankList column into a list of RankResult.Result.
   */
  internal val __matchRankTypeConverter: MatchRankTypeConverter = MatchRankTypeConverter()

  /**
   * Decodes the teamList column into a list of strings through toTeam.
   */
  internal val __lineUpTypeConverter: LineUpTypeConverter = LineUpTypeConverter()

  /**
   * Decodes the lineUp column into one LineUp.LineUpData.
   */
  internal val __lineUpConverter: LineUpConverter = LineUpConverter()

  /**
   * Decodes the playerStatList column into a list of MessageStream.PlayerStat.
   */
  internal val __matchPlayerStatConverter: MatchPlayerStatConverter = MatchPlayerStatConverter()

  /**
   * Decodes the statistic column into one MessageStream.Statistic.
   */
  internal val __statisticsTypeConverter: StatisticsTypeConverter = StatisticsTypeConverter()

  /**
   * Decodes the statisticEvent column into one MessageStream.StatisticEvent.
   */
  internal val __statisticsEventConverter: StatisticsEventConverter = StatisticsEventConverter()

  /**
   * Decodes the matchHistory column into one MessageStream.ResponseTeamMatch.
   */
  internal val __matchHistoryObjConverter: MatchHistoryObjConverter = MatchHistoryObjConverter()

  /**
   * Decodes the textLive column into a list of MessageStream.TextLive.
   */
  internal val __textLiveTypeConverter: TextLiveTypeConverter = TextLiveTypeConverter()

  /**
   * Writes one ChatMessageEntity per insert call. It is built in init from this DAO and the
   * database, and insert is its only caller in this class.
   */
  internal val __insertionAdapterOfChatMessageEntity: EntityInsertionAdapter<ChatMessageEntity>

  /**
   * acquire returns the cached compiled statement when no other call holds it and compiles a fresh
   * one otherwise. For that reason every user must release it afterwards, or later calls keep
   * compiling new copies.
   */
  internal val __preparedStmtOfUpdate: SharedSQLiteStatement

  /**
   * Follows the same acquire and release contract as __preparedStmtOfUpdate, but it has no
   * arguments to bind.
   */
  internal val __preparedStmtOfDeleteAll: SharedSQLiteStatement
  /**
   * Only __db is used straight away. The two SharedSQLiteStatement objects call createQuery when a
   * statement is first acquired, so their SQL is not compiled at this point.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfChatMessageEntity = ChatMessageDaoImplClosure(this, __db)
    this.__preparedStmtOfUpdate = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // The first placeholder takes the new value and the second takes the value a row must
        // currently hold. update binds them in that order.
        val _query: String = "UPDATE chat_messages SET gameModel = ? WHERE gameModel = ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // There is no WHERE clause, so every row in the table is removed across all leagues and
        // matches.
        val _query: String = "DELETE FROM chat_messages"
        return _query
      }
    }
  }

  /**
   * Runs on Room's transaction executor. If the adapter throws, setTransactionSuccessful is
   * skipped, endTransaction rolls the insert back, and the exception reaches the suspended caller.
   */
  public override suspend fun insert(message: ChatMessageEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // This method adds no check of its own for an existing id. What happens on a clash is
        // decided by the adapter.
        __insertionAdapterOfChatMessageEntity.insert(message)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Rewrites a gameModel value in place. For example, update("B", "A") binds "B" to position 1 and
   * "A" to position 2, so every row whose stored gameModel text is exactly "A" then holds "B". If
   * no row matches, nothing changes and no error is raised. The row count from executeUpdateDelete
   * is discarded, so callers cannot tell how many rows changed.
   */
  public override suspend fun update(gameModel: String, originalGameModel: String) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // Arguments are bound before the transaction opens. The outer finally releases the
        // statement even when beginTransaction or the update throws, so the cached statement is
        // never left held.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdate.acquire()
        _stmt.bindString(1, gameModel)
        _stmt.bindString(2, originalGameModel)
        try {
          // The inner try/finally ends the transaction on every path. When
          // setTransactionSuccessful was not reached, endTransaction rolls the update back.
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          __preparedStmtOfUpdate.release(_stmt)
        }
      }
    })
  }

  /**
   * Clears the whole table in one transaction. On an empty table it succeeds and deletes nothing.
   */
  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // Uses the same acquire, execute, release order as update with nothing to bind. The release
      // sits in the outer finally, so a failed delete still frees the shared statement.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })

  /**
   * Returns every message stored for one league. The SQL has no ORDER BY, so rows come back in
   * whatever order SQLite yields. An unknown leagueId gives an empty list, never null.
   */
  public override suspend fun getAllMessages(leagueId: String): List<ChatMessageEntity> {
    val _sql: String = "SELECT * FROM chat_messages WHERE leagueId = ?"
    // Borrows a pooled query object sized for one argument. It is bound here on the caller's
    // thread and released inside call's finally, after the cursor has been closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    // Placeholder positions are 1-based, as in SQLite, so the single leagueId binds to position 1.
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, leagueId)
    // When the calling coroutine is cancelled, this signal stops the running query, so
    // a slow read does not keep running for a caller that has gone.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // With false, the read runs on Room's query executor and not inside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<ChatMessageEntity>> {
      public override fun call(): List<ChatMessageEntity> {
        // The cursor is opened inside call, so it is read and closed on the executor thread.
        // Cancelling the signal aborts the query instead of returning a partial list.
        val _cursor: Cursor = query(__db, _statement, false, _cancellationSignal)
        try {
          // Each column position is looked up by name once, before the loop, so the column order
          // of SELECT * does not matter. A missing column makes getColumnIndexOrThrow throw before
          // any row is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfLeagueId: Int = getColumnIndexOrThrow(_cursor, "leagueId")
          val _cursorIndexOfMatchId: Int = getColumnIndexOrThrow(_cursor, "matchId")
          val _cursorIndexOfSender: Int = getColumnIndexOrThrow(_cursor, "sender")
          val _cursorIndexOfMessage: Int = getColumnIndexOrThrow(_cursor, "message")
          val _cursorIndexOfGameModel: Int = getColumnIndexOrThrow(_cursor, "gameModel")
          val _cursorIndexOfGameResultModel: Int = getColumnIndexOrThrow(_cursor, "gameResultModel")
          val _cursorIndexOfRankList: Int = getColumnIndexOrThrow(_cursor, "rankList")
          val _cursorIndexOfTeamList: Int = getColumnIndexOrThrow(_cursor, "teamList")
          val _cursorIndexOfLineUp: Int = getColumnIndexOrThrow(_cursor, "lineUp")
          val _cursorIndexOfPlayerStatList: Int = getColumnIndexOrThrow(_cursor, "playerStatList")
          val _cursorIndexOfStatistic: Int = getColumnIndexOrThrow(_cursor, "statistic")
          val _cursorIndexOfStatisticEvent: Int = getColumnIndexOrThrow(_cursor, "statisticEvent")
          val _cursorIndexOfMatchHistory: Int = getColumnIndexOrThrow(_cursor, "matchHistory")
          val _cursorIndexOfTextLive: Int = getColumnIndexOrThrow(_cursor, "textLive")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfMsgType: Int = getColumnIndexOrThrow(_cursor, "msgType")
          // The list is pre-sized from the row count. With zero rows the loop never runs and an
          // empty list is returned.
          val _result: MutableList<ChatMessageEntity> = ArrayList<ChatMessageEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ChatMessageEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpLeagueId: String
            _tmpLeagueId = _cursor.getString(_cursorIndexOfLeagueId)
            val _tmpMatchId: String?
            if (_cursor.isNull(_cursorIndexOfMatchId)) {
              _tmpMatchId = null
            } else {
              _tmpMatchId = _cursor.getString(_cursorIndexOfMatchId)
            }
            val _tmpSender: Int
            _tmpSender = _cursor.getInt(_cursorIndexOfSender)
            val _tmpMessage: String
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage)
            val _tmpGameModel: ArrayList<MatchSearch.GameModel>
            val _tmp: String?
            _tmp = _cursor.getString(_cursorIndexOfGameModel)
            // The raw text may be null, and the converter decides what null or unreadable text
            // turns into. A null result throws IllegalStateException, which aborts the whole read:
            // one bad row fails the entire list instead of being skipped, and the finally below
            // still closes the cursor.
            _tmpGameModel = __matchSearchTypeConverter.toGameModel(_tmp)
                ?: throw IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.tt.tosport.response.MatchSearch.GameModel>', but it was NULL.")
            val _tmpGameResultModel: ArrayList<MatchResult.GameModel>
            val _tmp_1: String?
            _tmp_1 = _cursor.getString(_cursorIndexOfGameResultModel)
            // Follows the same null rule as gameModel. Here, and for rankList, teamList,
            // playerStatList and textLive, a null from the converter throws.
            _tmpGameResultModel = __matchResultTypeConverter.toGameResultModel(_tmp_1)
                ?: throw IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.tt.tosport.response.MatchResult.GameModel>', but it was NULL.")
            val _tmpRankList: ArrayList<RankResult.Result>
            val _tmp_2: String?
            _tmp_2 = _cursor.getString(_cursorIndexOfRankList)
            _tmpRankList = __matchRankTypeConverter.toRankList(_tmp_2)
                ?: throw IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.tt.tosport.response.RankResult.Result>', but it was NULL.")
            val _tmpTeamList: ArrayList<String>
            val _tmp_3: String?
            _tmp_3 = _cursor.getString(_cursorIndexOfTeamList)
            _tmpTeamList = __lineUpTypeConverter.toTeam(_tmp_3)
                ?: throw IllegalStateException("Expected NON-NULL 'java.util.ArrayList<java.lang.String>', but it was NULL.")
            val _tmpLineUp: LineUp.LineUpData
            val _tmp_4: String?
            _tmp_4 = _cursor.getString(_cursorIndexOfLineUp)
            // lineUp, statistic, statisticEvent and matchHistory are taken as their converters
            // return them, with no null check at this point.
            _tmpLineUp = __lineUpConverter.toLineUp(_tmp_4)
            val _tmpPlayerStatList: ArrayList<MessageStream.PlayerStat>
            val _tmp_5: String?
            _tmp_5 = _cursor.getString(_cursorIndexOfPlayerStatList)
            _tmpPlayerStatList = __matchPlayerStatConverter.toPlayerStat(_tmp_5)
                ?: throw IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.tt.tosport.response.MessageStream.PlayerStat>', but it was NULL.")
            val _tmpStatistic: MessageStream.Statistic
            val _tmp_6: String?
            _tmp_6 = _cursor.getString(_cursorIndexOfStatistic)
            _tmpStatistic = __statisticsTypeConverter.toStatistics(_tmp_6)
            val _tmpStatisticEvent: MessageStream.StatisticEvent
            val _tmp_7: String?
            _tmp_7 = _cursor.getString(_cursorIndexOfStatisticEvent)
            _tmpStatisticEvent = __statisticsEventConverter.toStatisticsEvent(_tmp_7)
            val _tmpMatchHistory: MessageStream.ResponseTeamMatch
            val _tmp_8: String?
            _tmp_8 = _cursor.getString(_cursorIndexOfMatchHistory)
            _tmpMatchHistory = __matchHistoryObjConverter.toMatchHistory(_tmp_8)
            val _tmpTextLive: ArrayList<MessageStream.TextLive>
            val _tmp_9: String?
            _tmp_9 = _cursor.getString(_cursorIndexOfTextLive)
            _tmpTextLive = __textLiveTypeConverter.toTextLive(_tmp_9)
                ?: throw IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.tt.tosport.response.MessageStream.TextLive>', but it was NULL.")
            val _tmpTimestamp: Long
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
            val _tmpMsgType: Int
            _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType)
            // Arguments follow the entity constructor's parameter order, not the cursor's column
            // order. If the entity's parameters are reordered, all three read loops must be
            // changed to match.
            _item = ChatMessageEntity(_tmpId,_tmpLeagueId,_tmpMatchId,_tmpSender,_tmpMessage,_tmpGameModel,_tmpGameResultModel,_tmpRankList,_tmpTeamList,_tmpLineUp,_tmpPlayerStatList,_tmpStatistic,_tmpStatisticEvent,_tmpMatchHistory,_tmpTextLive,_tmpTimestamp,_tmpMsgType)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed before the query is released, so the pooled RoomSQLiteQuery goes
          // back only once nothing reads from it. Both steps also run when a converter or column
          // lookup throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Uses the same row mapping as getAllMessages but filters on the stored gameModel text. The
   * argument must equal that text exactly, because the comparison is = and not LIKE.
   */
  public override suspend fun getMessages(gameModel: String): List<ChatMessageEntity> {
    val _sql: String = "SELECT * FROM chat_messages WHERE gameModel = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The one gameModel argument binds to position 1, matching the single placeholder.
    _statement.bindString(_argIndex, gameModel)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<ChatMessageEntity>> {
      public override fun call(): List<ChatMessageEntity> {
        // As in getAllMessages, the query opens inside call on the executor thread, and the shared
        // cancellation signal stops it if the caller is cancelled.
        val _cursor: Cursor = query(__db, _statement, false, _cancellationSignal)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfLeagueId: Int = getColumnIndexOrThrow(_cursor, "leagueId")
          val _cursorIndexOfMatchId: Int = getColumnIndexOrThrow(_cursor, "matchId")
          val _cursorIndexOfSender: Int = getColumnIndexOrThrow(_cursor, "sender")
          val _cursorIndexOfMessage: Int = getColumnIndexOrThrow(_cursor, "message")
          val _cursorIndexOfGameModel: Int = getColumnIndexOrThrow(_cursor, "gameModel")
          val _cursorIndexOfGameResultModel: Int = getColumnIndexOrThrow(_cursor, "gameResultModel")
          val _cursorIndexOfRankList: Int = getColumnIndexOrThrow(_cursor, "rankList")
          val _cursorIndexOfTeamList: Int = getColumnIndexOrThrow(_cursor, "teamList")
          val _cursorIndexOfLineUp: Int = getColumnIndexOrThrow(_cursor, "lineUp")
          val _cursorIndexOfPlayerStatList: Int = getColumnIndexOrThrow(_cursor, "playerStatList")
          val _cursorIndexOfStatistic: Int = getColumnIndexOrThrow(_cursor, "statistic")
          val _cursorIndexOfStatisticEvent: Int = getColumnIndexOrThrow(_cursor, "statisticEvent")
          val _cursorIndexOfMatchHistory: Int = getColumnIndexOrThrow(_cursor, "matchHistory")
          val _cursorIndexOfTextLive: Int = getColumnIndexOrThrow(_cursor, "textLive")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfMsgType: Int = getColumnIndexOrThrow(_cursor, "msgType")
          val _result: MutableList<ChatMessageEntity> = ArrayList<ChatMessageEntity>(_cursor.getCount())
          // Each row is decoded with the same steps and null rules as in getAllMessages. A change
          // to one of the three read loops has to be copied to the other two.
          while (_cursor.moveToNext()) {
            val _item: ChatMessageEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpLeagueId: String
            _tmpLeagueId = _cursor.getString(_cursorIndexOfLeagueId)
            val _tmpMatchId: String?
            if (_cursor.isNull(_cursorIndexOfMatchId)) {
              _tmpMatchId = null
            } else {
              _tmpMatchId = _cursor.getString(_cursorIndexOfMatchId)
            }
            val _tmpSender: Int
            _tmpSender = _cursor.getInt(_cursorIndexOfSender)
            val _tmpMessage: String
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage)
            val _tmpGameModel: ArrayList<MatchSearch.GameModel>
            val _tmp: String?
            _tmp = _cursor.getString(_cursorIndexOfGameModel)
            _tmpGameModel = __matchSearchTypeConverter.toGameModel(_tmp)
                ?: throw IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.tt.tosport.response.MatchSearch.GameModel>', but it was NULL.")
            val _tmpGameResultModel: ArrayList<MatchResult.GameModel>
            val _tmp_1: String?
            _tmp_1 = _cursor.getString(_cursorIndexOfGameResultModel)
            _tmpGameResultModel = __matchResultTypeConverter.toGameResultModel(_tmp_1)
                ?: throw IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.tt.tosport.response.MatchResult.GameModel>', but it was NULL.")
            val _tmpRankList: ArrayList<RankResult.Result>
            val _tmp_2: String?
            _tmp_2 = _cursor.getString(_cursorIndexOfRankList)
            _tmpRankList = __matchRankTypeConverter.toRankList(_tmp_2)
                ?: throw IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.tt.tosport.response.RankResult.Result>', but it was NULL.")
            val _tmpTeamList: ArrayList<String>
            val _tmp_3: String?
            _tmp_3 = _cursor.getString(_cursorIndexOfTeamList)
            _tmpTeamList = __lineUpTypeConverter.toTeam(_tmp_3)
                ?: throw IllegalStateException("Expected NON-NULL 'java.util.ArrayList<java.lang.String>', but it was NULL.")
            val _tmpLineUp: LineUp.LineUpData
            val _tmp_4: String?
            _tmp_4 = _cursor.getString(_cursorIndexOfLineUp)
            _tmpLineUp = __lineUpConverter.toLineUp(_tmp_4)
            val _tmpPlayerStatList: ArrayList<MessageStream.PlayerStat>
            val _tmp_5: String?
            _tmp_5 = _cursor.getString(_cursorIndexOfPlayerStatList)
            _tmpPlayerStatList = __matchPlayerStatConverter.toPlayerStat(_tmp_5)
                ?: throw IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.tt.tosport.response.MessageStream.PlayerStat>', but it was NULL.")
            val _tmpStatistic: MessageStream.Statistic
            val _tmp_6: String?
            _tmp_6 = _cursor.getString(_cursorIndexOfStatistic)
            _tmpStatistic = __statisticsTypeConverter.toStatistics(_tmp_6)
            val _tmpStatisticEvent: MessageStream.StatisticEvent
            val _tmp_7: String?
            _tmp_7 = _cursor.getString(_cursorIndexOfStatisticEvent)
            _tmpStatisticEvent = __statisticsEventConverter.toStatisticsEvent(_tmp_7)
            val _tmpMatchHistory: MessageStream.ResponseTeamMatch
            val _tmp_8: String?
            _tmp_8 = _cursor.getString(_cursorIndexOfMatchHistory)
            _tmpMatchHistory = __matchHistoryObjConverter.toMatchHistory(_tmp_8)
            val _tmpTextLive: ArrayList<MessageStream.TextLive>
            val _tmp_9: String?
            _tmp_9 = _cursor.getString(_cursorIndexOfTextLive)
            _tmpTextLive = __textLiveTypeConverter.toTextLive(_tmp_9)
                ?: throw IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.tt.tosport.response.MessageStream.TextLive>', but it was NULL.")
            val _tmpTimestamp: Long
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
            val _tmpMsgType: Int
            _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType)
            _item = ChatMessageEntity(_tmpId,_tmpLeagueId,_tmpMatchId,_tmpSender,_tmpMessage,_tmpGameModel,_tmpGameResultModel,_tmpRankList,_tmpTeamList,_tmpLineUp,_tmpPlayerStatList,_tmpStatistic,_tmpStatisticEvent,_tmpMatchHistory,_tmpTextLive,_tmpTimestamp,_tmpMsgType)
            _result.add(_item)
          }
          // The list holds every matching row in cursor order, or is empty when no gameModel text
          // matches.
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Filters on both leagueId and matchId. A row with a NULL matchId never matches, because NULL =
   * ? is never true in SQL, so such rows are reachable only through getAllMessages or getMessages.
   */
  public override suspend fun getMessagesForMatchId(leagueId: String, matchId: String):
      List<ChatMessageEntity> {
    val _sql: String = "SELECT * FROM chat_messages WHERE leagueId = ? AND matchId = ?"
    // Takes two arguments: leagueId binds to position 1 and matchId to position 2, matching the
    // placeholder order in the WHERE clause.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, leagueId)
    _argIndex = 2
    _statement.bindString(_argIndex, matchId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<ChatMessageEntity>> {
      public override fun call(): List<ChatMessageEntity> {
        val _cursor: Cursor = query(__db, _statement, false, _cancellationSignal)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfLeagueId: Int = getColumnIndexOrThrow(_cursor, "leagueId")
          val _cursorIndexOfMatchId: Int = getColumnIndexOrThrow(_cursor, "matchId")
          val _cursorIndexOfSender: Int = getColumnIndexOrThrow(_cursor, "sender")
          val _cursorIndexOfMessage: Int = getColumnIndexOrThrow(_cursor, "message")
          val _cursorIndexOfGameModel: Int = getColumnIndexOrThrow(_cursor, "gameModel")
          val _cursorIndexOfGameResultModel: Int = getColumnIndexOrThrow(_cursor, "gameResultModel")
          val _cursorIndexOfRankList: Int = getColumnIndexOrThrow(_cursor, "rankList")
          val _cursorIndexOfTeamList: Int = getColumnIndexOrThrow(_cursor, "teamList")
          val _cursorIndexOfLineUp: Int = getColumnIndexOrThrow(_cursor, "lineUp")
          val _cursorIndexOfPlayerStatList: Int = getColumnIndexOrThrow(_cursor, "playerStatList")
          val _cursorIndexOfStatistic: Int = getColumnIndexOrThrow(_cursor, "statistic")
          val _cursorIndexOfStatisticEvent: Int = getColumnIndexOrThrow(_cursor, "statisticEvent")
          val _cursorIndexOfMatchHistory: Int = getColumnIndexOrThrow(_cursor, "matchHistory")
          val _cursorIndexOfTextLive: Int = getColumnIndexOrThrow(_cursor, "textLive")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfMsgType: Int = getColumnIndexOrThrow(_cursor, "msgType")
          val _result: MutableList<ChatMessageEntity> = ArrayList<ChatMessageEntity>(_cursor.getCount())
          // Uses the same per-row decoding as the other two reads. A converter returning null for
          // any list column still throws and fails the whole call.
          while (_cursor.moveToNext()) {
            val _item: ChatMessageEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpLeagueId: String
            _tmpLeagueId = _cursor.getString(_cursorIndexOfLeagueId)
            val _tmpMatchId: String?
            if (_cursor.isNull(_cursorIndexOfMatchId)) {
              _tmpMatchId = null
            } else {
              _tmpMatchId = _cursor.getString(_cursorIndexOfMatchId)
            }
            val _tmpSender: Int
            _tmpSender = _cursor.getInt(_cursorIndexOfSender)
            val _tmpMessage: String
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage)
            val _tmpGameModel: ArrayList<MatchSearch.GameModel>
            val _tmp: String?
            _tmp = _cursor.getString(_cursorIndexOfGameModel)
            _tmpGameModel = __matchSearchTypeConverter.toGameModel(_tmp)
                ?: throw IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.tt.tosport.response.MatchSearch.GameModel>', but it was NULL.")
            val _tmpGameResultModel: ArrayList<MatchResult.GameModel>
            val _tmp_1: String?
            _tmp_1 = _cursor.getString(_cursorIndexOfGameResultModel)
            _tmpGameResultModel = __matchResultTypeConverter.toGameResultModel(_tmp_1)
                ?: throw IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.tt.tosport.response.MatchResult.GameModel>', but it was NULL.")
            val _tmpRankList: ArrayList<RankResult.Result>
            val _tmp_2: String?
            _tmp_2 = _cursor.getString(_cursorIndexOfRankList)
            _tmpRankList = __matchRankTypeConverter.toRankList(_tmp_2)
                ?: throw IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.tt.tosport.response.RankResult.Result>', but it was NULL.")
            val _tmpTeamList: ArrayList<String>
            val _tmp_3: String?
            _tmp_3 = _cursor.getString(_cursorIndexOfTeamList)
            _tmpTeamList = __lineUpTypeConverter.toTeam(_tmp_3)
                ?: throw IllegalStateException("Expected NON-NULL 'java.util.ArrayList<java.lang.String>', but it was NULL.")
            val _tmpLineUp: LineUp.LineUpData
            val _tmp_4: String?
            _tmp_4 = _cursor.getString(_cursorIndexOfLineUp)
            _tmpLineUp = __lineUpConverter.toLineUp(_tmp_4)
            val _tmpPlayerStatList: ArrayList<MessageStream.PlayerStat>
            val _tmp_5: String?
            _tmp_5 = _cursor.getString(_cursorIndexOfPlayerStatList)
            _tmpPlayerStatList = __matchPlayerStatConverter.toPlayerStat(_tmp_5)
                ?: throw IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.tt.tosport.response.MessageStream.PlayerStat>', but it was NULL.")
            val _tmpStatistic: MessageStream.Statistic
            val _tmp_6: String?
            _tmp_6 = _cursor.getString(_cursorIndexOfStatistic)
            _tmpStatistic = __statisticsTypeConverter.toStatistics(_tmp_6)
            val _tmpStatisticEvent: MessageStream.StatisticEvent
            val _tmp_7: String?
            _tmp_7 = _cursor.getString(_cursorIndexOfStatisticEvent)
            _tmpStatisticEvent = __statisticsEventConverter.toStatisticsEvent(_tmp_7)
            val _tmpMatchHistory: MessageStream.ResponseTeamMatch
            val _tmp_8: String?
            _tmp_8 = _cursor.getString(_cursorIndexOfMatchHistory)
            _tmpMatchHistory = __matchHistoryObjConverter.toMatchHistory(_tmp_8)
            val _tmpTextLive: ArrayList<MessageStream.TextLive>
            val _tmp_9: String?
            _tmp_9 = _cursor.getString(_cursorIndexOfTextLive)
            _tmpTextLive = __textLiveTypeConverter.toTextLive(_tmp_9)
                ?: throw IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.tt.tosport.response.MessageStream.TextLive>', but it was NULL.")
            val _tmpTimestamp: Long
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
            val _tmpMsgType: Int
            _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType)
            _item = ChatMessageEntity(_tmpId,_tmpLeagueId,_tmpMatchId,_tmpSender,_tmpMessage,_tmpGameModel,_tmpGameResultModel,_tmpRankList,_tmpTeamList,_tmpLineUp,_tmpPlayerStatList,_tmpStatistic,_tmpStatisticEvent,_tmpMatchHistory,_tmpTextLive,_tmpTimestamp,_tmpMsgType)
            _result.add(_item)
          }
          return _result
        } finally {
          // Runs on every exit path, so the pooled query returns whether the loop finishes or
          // throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public companion object {
    /**
     * Returns an empty list because every converter this DAO uses is created here with its own
     * no-argument constructor, so none has to be supplied from outside.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()

    /**
     * This and the accessors below return the exact converter instances held by the given DAO.
     * Module code holding only a DAO reference can then use the same objects the reads decode
     * with.
     */
    @JvmStatic
    internal fun getMatchSearchTypeConverter(dao: ChatMessageDao_Impl): MatchSearchTypeConverter = dao.__matchSearchTypeConverter

    @JvmStatic
    internal fun getMatchResultTypeConverter(dao: ChatMessageDao_Impl): MatchResultTypeConverter = dao.__matchResultTypeConverter

    @JvmStatic
    internal fun getMatchRankTypeConverter(dao: ChatMessageDao_Impl): MatchRankTypeConverter = dao.__matchRankTypeConverter

    @JvmStatic
    internal fun getLineUpTypeConverter(dao: ChatMessageDao_Impl): LineUpTypeConverter = dao.__lineUpTypeConverter

    @JvmStatic
    internal fun getLineUpConverter(dao: ChatMessageDao_Impl): LineUpConverter = dao.__lineUpConverter

    @JvmStatic
    internal fun getMatchPlayerStatConverter(dao: ChatMessageDao_Impl): MatchPlayerStatConverter = dao.__matchPlayerStatConverter

    @JvmStatic
    internal fun getStatisticsTypeConverter(dao: ChatMessageDao_Impl): StatisticsTypeConverter = dao.__statisticsTypeConverter

    @JvmStatic
    internal fun getStatisticsEventConverter(dao: ChatMessageDao_Impl): StatisticsEventConverter = dao.__statisticsEventConverter

    @JvmStatic
    internal fun getMatchHistoryObjConverter(dao: ChatMessageDao_Impl): MatchHistoryObjConverter = dao.__matchHistoryObjConverter

    @JvmStatic
    internal fun getTextLiveTypeConverter(dao: ChatMessageDao_Impl): TextLiveTypeConverter = dao.__textLiveTypeConverter
  }
}
