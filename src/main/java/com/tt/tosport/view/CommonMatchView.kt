package com.tt.tosport.view

import app.network.AppConfig

import com.tt.tosport.model.SportType
import com.tt.tosport.response.MatchResponse

/**
 * 根据球种判断比赛 UI 状态类型。
 * - 篮球：1=未开赛，4~9/13/17=比赛中，14/19=已结束，其余异常。
 * - 其他球种：1=未开赛，2~5/7=比赛中，8=已结束，其余异常。
 */
fun getMatchUiType(
    item: MatchResponse.MatchVo,
    sportType: SportType = AppConfig.currentSportType,
): MatchUiType {
    // Codes mean different things per sport: basketball 8 is in play, football 8 is finished.
    val status = item.statusId
    return when (sportType) {
        SportType.BASKETBALL -> when (status) {
            1 -> MatchUiType.UN_START
            4, 5, 6, 7, 8, 9, 13, 17 -> MatchUiType.GOING
            14, 19 -> MatchUiType.FINISHED
            // Known codes that count as abnormal; any unlisted code falls to ERROR.
            2, 3, 10, 11, 12, 15, 16, 18, 20, 21 -> MatchUiType.START_ERROR
            else -> MatchUiType.ERROR
        }

        else -> when (status) {
            1 -> MatchUiType.UN_START
            2, 3, 4, 5, 7 -> MatchUiType.GOING
            8 -> MatchUiType.FINISHED
            9, 10, 11, 12, 13 -> MatchUiType.START_ERROR
            else -> MatchUiType.ERROR
        }
    }
}

/**
 * 优先使用服务端返回的 [serverStatus]；为 null 或空白时使用 [localFallback]。
 */
fun resolveFootballListStatusText(serverStatus: String?, localFallback: String): String {
    // Blank server text, such as "  ", is treated as absent; non-blank text is returned untrimmed.
    val trimmed = serverStatus?.takeIf { !it.isBlank() }
    return trimmed ?: localFallback
}
