package com.tt.tosport.response

/**
 * Holds no state; it only groups the chat bubble and link types.
 */
class Message {
    /**
     * One bubble of the AI chat. user is the bubble kind and picks the view type (0 text from the
     * assistant, 1 the user's text, 2 pending reply, 3 matches, 4 results, 5 ranking, 6 line-up,
     * 7 player stats, 8 team statistics, 9 technical statistics, 10 match history, 12
     * prediction); msg is its text. The positional order is the one the stored history is
     * rebuilt in; any content slot may be passed as null or left out and then reads as empty.
     * Some builders name the line-up, the statistic and the match history differently, so those
     * names are accepted too.
     */
    class Payload(
        var user: Int,
        var msg: String,
        gameModel: ArrayList<MatchSearch.GameModel>? = null,
        gameResultModel: ArrayList<MatchResult.GameModel>? = null,
        rank: ArrayList<RankResult.Result>? = null,
        teamList: ArrayList<String>? = null,
        lineup: LineUp.LineUpData? = null,
        playerStat: ArrayList<MessageStream.PlayerStat>? = null,
        statistics: MessageStream.Statistic? = null,
        statisticsEvent: MessageStream.StatisticEvent? = null,
        positionPlayer: ArrayList<Any>? = null,
        matchHistory: MessageStream.ResponseTeamMatch? = null,
        textLive: ArrayList<MessageStream.TextLive>? = null,
        val timestamp: Long = System.currentTimeMillis(),
        val msgType: Int = 0,
        lineupUrls: ArrayList<Any>? = null,
        lineups: LineUp.LineUpData? = null,
        statistic: MessageStream.Statistic? = null,
        payload: MessageStream.ResponseTeamMatch? = null,
        team_match_data: MessageStream.ResponseTeamMatch? = null
    ) {
        /**
         * Every content slot is non-null after construction, so adapters can read it without null
         * checks. A missing list becomes a fresh empty list for this bubble, never one shared with
         * other bubbles.
         */
        val gameModel: ArrayList<MatchSearch.GameModel> = gameModel ?: ArrayList()
        val gameResultModel: ArrayList<MatchResult.GameModel> = gameResultModel ?: ArrayList()
        val rank: ArrayList<RankResult.Result> = rank ?: ArrayList()
        val teamList: ArrayList<String> = teamList ?: ArrayList()
        /**
         * lineup wins over lineups when both are given; with neither, an empty LineUpData is used.
         */
        val lineup: LineUp.LineUpData = lineup ?: lineups ?: LineUp.LineUpData()
        val playerStat: ArrayList<MessageStream.PlayerStat> = playerStat ?: ArrayList()
        /**
         * statistics wins over statistic when both are given.
         */
        val statistics: MessageStream.Statistic = statistics ?: statistic ?: MessageStream.Statistic()
        val statisticsEvent: MessageStream.StatisticEvent = statisticsEvent ?: MessageStream.StatisticEvent()

        /**
         * The line-up images and their captions in a fixed order: home and away image, home and
         * away formation, home and away badge, home and away name, match id.
         */
        val positionPlayer: ArrayList<Any> = positionPlayer ?: lineupUrls ?: ArrayList()
        /**
         * The first non-null of matchHistory, payload and team_match_data is kept, in that order;
         * the others are dropped.
         */
        val matchHistory: MessageStream.ResponseTeamMatch =
            matchHistory ?: payload ?: team_match_data ?: MessageStream.ResponseTeamMatch()
        val textLive: ArrayList<MessageStream.TextLive> = textLive ?: ArrayList()

        /**
         * True while the assistant's reply is still streaming in.
         */
        @set:JvmName("inputStatus")
        var inputStatus: Boolean = false

        /**
         * The stream signal that replaces a pending reply bubble: a structured answer removes the
         * pending bubble before its own bubble is added.
         */
        val type: String = "onCheckMatchSchedule"

        /**
         * Read-only and always equal to user, so changing user changes role too.
         */
        val role: Int
            get() = user

        /**
         * The property's setter is renamed to inputStatus for the JVM, which frees the name
         * setInputStatus for this method; without that rename the two would clash.
         */
        fun setInputStatus(inputStatus: Boolean) {
            this.inputStatus = inputStatus
        }
    }

    /**
     * A link offered by the assistant.
     */
    class Link
}
