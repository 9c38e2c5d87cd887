/*
 * Ends the loading state of one of several screens, or of a betting view model, when a request
 * flow finishes. Each instance pairs an integer selector with a target object, and the selector
 * decides which type the target is cast to and how its loading state is cleared. The class is
 * itself a suspend function of a flow collector and a nullable throwable, so it fits where a
 * completion callback is expected, and invoking it ignores both arguments. Any selector outside 0
 * through 14 is treated as the nickname screen.
 */
package app.errors

import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerActivity
import com.tt.tosport.ui.home.FirstLaunchLeagueActivity
import com.tt.tosport.ui.home.FirstLaunchTeamActivity
import com.tt.tosport.ui.selvanor.ScoreScheduleFragment
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import com.tt.tosport.ui.player.PlayerActivity
import com.tt.tosport.ui.profile.ChoiceHeaderActivity
import com.tt.tosport.ui.profile.ModifyNickNameActivity
import com.tt.tosport.ui.user.ChangePasswordActivity
import com.tt.tosport.ui.user.LoginActivity
import com.tt.tosport.ui.user.MultipleLoginActivity
import com.tt.tosport.ui.user.RegisterActivity
import com.tt.tosport.ui.user.ResetForgotPasswordActivity
import com.tt.tosport.viewmodel.GlobalBetViewModel
import viewutils.setProgressVisible
import kotlinx.coroutines.flow.FlowCollector

// Resets the loading state of the screen selected by caseIndex once a request flow ends.
class DismissProgressDialogJob(
    val caseIndex: Int,
    val target: Any,
) : suspend (FlowCollector<Nothing>, Throwable?) -> Unit {
    /** As a flow's onCompletion action: the dialog closes however the flow ends. */
    override suspend fun invoke(collector: FlowCollector<Nothing>, cause: Throwable?) = dismissProgressDialog()

    /**
     * Each branch casts the target to one type, so a selector paired with the wrong target throws
     * ClassCastException only when this runs, not at construction.
     */
    fun dismissProgressDialog() {
        when (caseIndex) {
            0 -> (target as ChangePasswordActivity).progressDialog.dismiss()

            1 -> (target as LoginActivity).progressDialog.dismiss()

            2 -> (target as MultipleLoginActivity).progressDialog.dismiss()

            3 -> (target as RegisterActivity).progressDialog.dismiss()

            4 -> (target as ResetForgotPasswordActivity).progressDialog.dismiss()

            5 -> {
                val model = target as GlobalBetViewModel
                // The busy flag and active ball type are cleared before the next queued fetch
                // starts, so getShopHistory sees the model idle; with pending [A, B], A is removed
                // and fetched while B stays queued, and an empty queue starts nothing.
                model.isGettingShopHistory = false
                model.activeShopHistoryBallType = null
                model.pendingShopHistoryBallTypes
                    .firstOrNull()
                    ?.let { ballType ->
                        model.pendingShopHistoryBallTypes.remove(ballType)
                        model.getShopHistory(ballType)
                    }
            }

            // The target is run as a plain callback with no arguments.
            6 -> (target as () -> Unit).invoke()

            7 -> {
                val activity = target as BallMatchDetailActivity
                // Cases 7, 8, 12 and 13 skip dismissal when the activity is already destroyed or
                // its dialog is not showing.
                if (!activity.isDestroyed && activity.progressDialog.isShowing) {
                    activity.progressDialog.dismiss()
                }
            }

            8 -> {
                val activity = target as BBPlayerActivity
                if (!activity.isDestroyed && activity.progressDialog.isShowing) {
                    activity.progressDialog.dismiss()
                }
            }

            9 -> (target as FirstLaunchLeagueActivity).progressDialog.dismiss()

            10 -> (target as FirstLaunchTeamActivity).progressDialog.dismiss()

            11 -> {
                val fragment = target as ScoreScheduleFragment
                // Because initialLoading is set first, setProgressVisible always receives true as
                // its second argument here.
                fragment.initialLoading = true
                fragment.binding.progressInitialLoading.setProgressVisible(false, fragment.initialLoading)
                fragment.binding.refreshLayout.isRefreshing = false
            }

            12 -> {
                val activity = target as MatchDetailActivity
                if (!activity.isDestroyed && activity.progressDialog.isShowing) {
                    activity.progressDialog.dismiss()
                }
            }

            13 -> {
                val activity = target as PlayerActivity
                if (!activity.isDestroyed && activity.progressDialog.isShowing) {
                    activity.progressDialog.dismiss()
                }
            }

            14 -> (target as ChoiceHeaderActivity).progressDialog.dismiss()

            else -> (target as ModifyNickNameActivity).progressDialog.dismiss()
        }
    }
}
