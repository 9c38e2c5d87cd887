/*
 * Turns a match-detail init response into screen state: element 0 is parsed as a MatchVo and
 * element 1 as a Tab, then the activity binds the match, records the receive time and builds its
 * tabs in that order.
 */
package app.matchdetail2

import app.network.EventSourceHolder
import com.google.gson.Gson
import com.tt.tosport.response.MatchDetail
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import com.tt.tosport.viewmodel.MatchDetailInitApiResponse
import kotlinx.coroutines.flow.FlowCollector

class MatchDetailInitCollector2(
    private val activity: MatchDetailActivity
) : FlowCollector<MatchDetailInitApiResponse> {
    override suspend fun  emit(response: MatchDetailInitApiResponse) {
        // Emissions that arrive while the activity is finishing or destroyed are dropped, so none
        // of its views are touched.
        if (!activity.isDestroyed && !activity.isFinishing) {
            val matchVo = Gson().fromJson<MatchResponse.MatchVo>(
                response.get(0), MatchResponse.MatchVo::class.java
            )
            val tab = Gson().fromJson<MatchDetail.Tab>(
                response.get(1), MatchDetail.Tab::class.java
            )
            activity.bindMatchInfo(matchVo!!)
            EventSourceHolder.lastDetailsTime = System.currentTimeMillis()
            activity.updateMatchStatus(matchVo, false, response.detailsReceivedAtSeconds)
            activity.initTabs(tab!!, matchVo)
        }
    }
}
