package com.tt.tosport.entity

import com.tt.tosport.response.LineUp
import com.tt.tosport.response.MatchResult
import com.tt.tosport.response.MatchSearch
import com.tt.tosport.response.MessageStream
import com.tt.tosport.response.RankResult

/**
 * 聊天消息实体类
 */
data class ChatMessageEntity(
    val id: Long = 0,
    val leagueId: String,
    val matchId: String?,
    val sender: Int,
    val message: String,


    val gameModel: ArrayList<MatchSearch.GameModel> = arrayListOf(),
    var gameResultModel: ArrayList<MatchResult.GameModel> = arrayListOf(),
    var rankList: ArrayList<RankResult.Result> = arrayListOf(),
    var teamList: ArrayList<String> = arrayListOf("", ""),
    var lineUp: LineUp.LineUpData = LineUp.LineUpData(),
    var playerStatList: ArrayList<MessageStream.PlayerStat> = arrayListOf(),
    val statistic: MessageStream.Statistic = MessageStream.Statistic(),
    val statisticEvent: MessageStream.StatisticEvent = MessageStream.StatisticEvent(),
    val matchHistory: MessageStream.ResponseTeamMatch = MessageStream.ResponseTeamMatch(),
    val textLive: ArrayList<MessageStream.TextLive> = arrayListOf(),


    val timestamp: Long = System.currentTimeMillis(),
    val msgType: Int = 0
)
