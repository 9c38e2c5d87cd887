package com.tt.tosport.ui.matchdetail

import android.widget.TextView
import com.tt.tosport.R
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import com.tt.tosport.ui.MyPointsActivity
import org.junit.Test
import standin.server.Owners

/**
 * Job C14: a match's points button leads to the watch tasks (the task header of My points, the claim
 * the app offers from a match: nothing opens OddsPointDialog), and claiming one credits its reward.
 */
class MatchPointRewardTest : GatewayTest() {

    @Test
    fun theMatchPointsButtonLeadsToTheWatchTaskWhoseClaimRaisesTheBalance() {
        val user = loginAs("watcher@example.com")
        val match = MatchScreens.openInSession(gateway, "500006")
        // The points button is in the AI prediction tab, not in the header.
        MatchScreens.showTab<AiPredictionFragment>(match, R.string.tab_title_ai_prediction)._binding.btnPoint.performClick()
        val points = Screens.follow(match, MyPointsActivity::class.java)

        // "+10" shows that the watch task is there with its reward.
        Screens.waitUntil("the watch task") { points.findViewById<TextView>(R.id.txtDailyPointReward)?.text?.toString() == "+10" }
        points.findViewById<TextView>(R.id.btnConfirm).performClick()
        // The claim must credit exactly the 10 points shown.
        Screens.waitUntil("the reward") { gateway.state.points.balance(Owners.user(user)) == 10L }
    }
}
