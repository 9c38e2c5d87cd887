/*
 * Maps each supported sport to the codes used for it in API calls, odds and group chat messages,
 * and classifies a match status id as completed, started or showing live odds. A ball type code
 * that matches no entry falls back to FOOTBALL through fromBallType.
 */
package com.tt.tosport.model

enum class SportType(
    val ballType: String,
    val apiName: String,
    val mainOddsType: Int,
    val groupChatMessageType: String,
    val daltaVoOddsType: String,
    val odds: OddsCapabilities,
    private val completedStatusIds: Set<Int>,
    private val liveOddsStatuses: IntRange,
) {
    FOOTBALL(
        ballType = "1",
        apiName = "football",
        mainOddsType = 1,
        groupChatMessageType = "6",
        daltaVoOddsType = "2",
        odds = OddsCapabilities(true, true),
        completedStatusIds = setOf(8),
        liveOddsStatuses = IntRange(2, 7),
    ),
    BASKETBALL(
        ballType = "2",
        apiName = "basketball",
        mainOddsType = 4,
        groupChatMessageType = "7",
        daltaVoOddsType = "1",
        odds = OddsCapabilities(false, false),
        completedStatusIds = setOf(19),
        liveOddsStatuses = IntRange(4, 14),
    );

    /**
     * Only the listed ids count, so for FOOTBALL 8 is completed while 7 is still live.
     */
    fun isCompleted(statusId: Int): Boolean = statusId in completedStatusIds

    /** The status ids of a match that has kicked off: in play or finished. */
    fun getStartedStatus(): Set<Int> = liveOddsStatuses.toSet() + completedStatusIds

    // Inclusive bounds of the status ids that show live odds
    fun isLiveOddsStatus(statusId: Int): Boolean =
        statusId <= liveOddsStatuses.last && liveOddsStatuses.first <= statusId

    companion object {
        /**
         * A null or unmatched code such as "3" yields FOOTBALL; call fromBallTypeOrNull to tell
         * that case apart.
         */
        fun fromBallType(ballType: String?): SportType =
            fromBallTypeOrNull(ballType) ?: FOOTBALL

        fun fromBallTypeOrNull(ballType: String?): SportType? =
            entries.firstOrNull { it.ballType == ballType }
    }
}
