/*
 * Applies each init response to a MatchDetailActivity. Item 0 is parsed as a MatchVo and item 1 as
 * tab data, then the handler updates the status text, the shared last-update time, the activity's
 * match, optionally the status fragment, the tabs and the two nav button listeners. It returns
 * early once the activity is finishing or destroyed, so no views are touched then.
 */
package app.matchdetail2

import app.network.EventSourceHolder
import com.google.gson.Gson
import com.tt.tosport.response.MatchDetail
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import com.tt.tosport.ui.matchdetail.MatchStatusFragment
import com.tt.tosport.viewmodel.MatchDetailInitApiResponse

class MatchDetailInitHandler(
    private val activity: MatchDetailActivity,
    private val refreshStatus: Boolean
) : kotlinx.coroutines.flow.FlowCollector<MatchDetailInitApiResponse> {

    override suspend fun emit(value: MatchDetailInitApiResponse) {
        if (activity.isDestroyed || activity.isFinishing) return

        // A value that does not parse makes Gson throw, and the exception leaves emit before
        // anything is updated.
        val matchVo = Gson().fromJson(
            value.get(0),
            MatchResponse.MatchVo::class.java
        )

        val tabList = Gson().fromJson(
            value.get(1),
            MatchDetail.Tab::class.java
        )

        // 更新状态文本
        MatchDetailActivity.updateStatusText(activity, matchVo)

        // 记录更新时间
        EventSourceHolder.lastUpdateTime = System.currentTimeMillis()

        // 更新Activity字段
        activity.apply {
            updateMatch(matchVo, notify = false, detailsReceivedAtSeconds = value.detailsReceivedAtSeconds)
        }

        // 刷新状态Fragment
        if (refreshStatus) {
            // Only the first attached MatchStatusFragment is refreshed; with none attached,
            // nothing happens.
            activity.supportFragmentManager.fragments.filterIsInstance<MatchStatusFragment>().firstOrNull()?.refresh()
        }

        // 设置Tab
        MatchDetailActivity.setupTab(activity, tabList, matchVo)

        // 设置点击监听器
        with(activity.binding) {
            // The listeners are rebuilt on each emission, so clicks always use the latest parsed
            // match.
            imgZd.setOnClickListener(MatchDetailNavClickListener(activity, matchVo, 0))
            imgKd.setOnClickListener(MatchDetailNavClickListener(activity, matchVo, 1))
        }
    }

}
