/*
 * Builds the home screen's first data set. invoke fetches four raw JSON strings through
 * HomeBundleFetcher and parses each with Gson into a typed list. It then patches the carousel
 * scores and emits a single HomeInitAPI to the given collector. Because the fetch is wrapped in
 * coroutineScope, all four requests have finished, or one has failed and cancelled the others,
 * before any parsing starts.
 */
package app.viewmodel.flow

import com.tt.tosport.model.HomeInitAPI
import com.tt.tosport.response.HotMatchResponse
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.response.RecommendMatchResponse
import com.tt.tosport.viewmodel.GlobalBetViewModelFetchAllApisTypeBannersClosure1x1
import com.tt.tosport.viewmodel.GlobalBetViewModelFetchAllApisTypeHotsClosure1x1
import com.tt.tosport.viewmodel.GlobalBetViewModelFetchAllApisTypeRecommendsClosure1x1
import com.tt.tosport.viewmodel.GlobalBetViewModelFetchAllApisTypeRollsClosure1x1
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class HomeInitFlow {

    suspend operator fun invoke(collector: FlowCollector<HomeInitAPI>) {
        // The "states" to "1" pair reaches only the live-score request.
        val hashMap = hashMapOf(Pair("states", "1"))
        val d = coroutineScope { HomeBundleFetcher(hashMap)(this) }

        lateinit var appCarousels: ArrayList<MatchResponse.MatchVo>
        lateinit var appHotMatches: ArrayList<HotMatchResponse.Result>
        lateinit var appRecommendMatch: ArrayList<RecommendMatchResponse.Result>
        lateinit var SSEStreamToJsonLiveScore: ArrayList<MatchResponse.MatchVo>

        // The Type given to Gson decides each list's element class. A JSON null or empty body
        // makes fromJson return null, and the cast then throws, so invoke ends before anything is
        // emitted.
        appCarousels = com.google.gson.Gson().fromJson<ArrayList<MatchResponse.MatchVo>>(
            d.carousel,
            GlobalBetViewModelFetchAllApisTypeBannersClosure1x1().type
        ) as ArrayList<MatchResponse.MatchVo>

        appHotMatches = com.google.gson.Gson().fromJson<ArrayList<HotMatchResponse.Result>>(
            d.hot,
            GlobalBetViewModelFetchAllApisTypeHotsClosure1x1().type
        ) as ArrayList<HotMatchResponse.Result>

        appRecommendMatch =
            com.google.gson.Gson().fromJson<ArrayList<RecommendMatchResponse.Result>>(
                d.recommend,
                GlobalBetViewModelFetchAllApisTypeRecommendsClosure1x1().type
            ) as ArrayList<RecommendMatchResponse.Result>

        SSEStreamToJsonLiveScore =
            com.google.gson.Gson().fromJson<ArrayList<MatchResponse.MatchVo>>(
                d.roll,
                GlobalBetViewModelFetchAllApisTypeRollsClosure1x1().type
            ) as ArrayList<MatchResponse.MatchVo>

        // Only carousel entries get this patch. For example, awayScores null and awayScore 2 makes
        // the first test true. awayScores then becomes 2, and homeScores takes homeScore, or 0
        // when that is null. If both display scores are already above 0, the entry is left as it
        // is.
        for (matchVo in appCarousels) {
            // When either side has a positive raw score but no display score, copy both raw scores over
            if (((matchVo.awayScores ?: 0) <= 0 && (matchVo.awayScore ?: -1) > 0) ||
                ((matchVo.homeScores ?: 0) <= 0 && (matchVo.homeScore ?: -1) > 0)
            ) {
                matchVo.awayScores = matchVo.awayScore ?: 0
                matchVo.homeScores = matchVo.homeScore ?: 0
            }
        }
        // The arguments follow the constructor's positional order (carousel, recommend, hot,
        // live), not the order the lists were parsed in.
        collector.emit(
            HomeInitAPI(
                appCarousels,
                appRecommendMatch,
                appHotMatches,
                SSEStreamToJsonLiveScore
            )
        )
    }
}
