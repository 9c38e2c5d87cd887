package app.network

import com.tt.tosport.response.MatchResponse

/**
 * 按当前运动类型（[AppConfig.currentSportType]）的主盘口类型，从赛事的盘口列表中取出对应赔率。
 */
fun MatchResponse.MatchVo.findMainOdds() =
    AppConfig.currentSportType.let { sportType ->
        oddsTypes?.find { t -> t.oddsType == sportType.mainOddsType }?.odds
    }
