/*
 * Routes taps on the match detail screen's views to an action chosen by the type code fixed at
 * construction. Each branch reads or drives the owning BallMatchDetailActivity directly. The
 * actions are: a floating web window (or the overlay permission screen), sharing the match link,
 * going back, opening messages, opening the league page with an analytics event, or opening the
 * bet cart.
 */
package app.basketball.match

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.R
import com.tt.tosport.ui.basketball.selvanor.BBSelvaNorActivity
import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity
import com.tt.tosport.ui.messages.MessagesActivity
import com.tt.tosport.view.PipWebWindow
import app.network.AppConfig

/**
 * One listener instance serves one view, and its type never changes; any type other than 0 to 4
 * falls through to the bet-cart branch.
 */
class MatchDetailClickListener(private val activity: BallMatchDetailActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Without overlay permission the user is sent to the system settings page for this
                // package and nothing else happens, so the tap must be repeated after the
                // permission is granted.
                if (!Settings.canDrawOverlays(activity.applicationContext)) {
                    val intent =
                        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
                    activity.startActivity(intent)
                } else {
                    // The window gets the web view's measured size, its current URL (an empty
                    // string when getUrl returns null), the match id and the sport type. Finishing
                    // the activity afterwards leaves only the floating window showing.
                    PipWebWindow.initPipWindow(activity.applicationContext, activity.webView.measuredWidth, activity.webView.measuredHeight, activity.webView.getUrl() ?: "", activity.matchId, activity.sportType)
                    activity.finish()
                }
            }

            1 -> {
                // Sharing does nothing at all when matchVo or its shareLink is null.
                if ((activity.matchVo != null && activity.matchVo!!.shareLink != null)) {
                    val share = Intent()
                    share.action = Intent.ACTION_SEND

                    val link = if ((activity.matchVo != null && activity.matchVo!!.shareLink != null)) activity.matchVo!!
                        .shareLink else ""
                    // The shared text is the link, a blank line, then the two download string
                    // resources on separate lines.
                    val shareString = link + "\n\n" + activity.resources.getString(R.string.share_download_content) + "\n" + activity.resources.getString(R.string.share_download_link)

                    share.putExtra(Intent.EXTRA_TEXT, shareString)

                    share.type = "text/plain"
                    // A chooser with a null title lets the user pick the app that receives the
                    // plain-text share.
                    activity.startActivity(Intent.createChooser(share, null))
                }
            }

            2 -> {
                activity.handleBack()
            }

            3 -> {
                // Messages open on top of the detail screen, which stays in the back stack.
                activity.startActivity(Intent(activity, MessagesActivity::class.java))
            }

            4 -> {
                // The event bundle comes from AppConfig.sportBundle for the activity's sport type
                // with the league id added, and it is logged before the league screen is launched.
                FirebaseAnalytics.getInstance(activity)
                    .logEvent("match_detail_click_league_detail", AppConfig.sportBundle(activity.sportType).apply {
                        AppConfig.currentSportType
                        putString("league_ID", activity.leagueId)
                    })
                BBSelvaNorActivity.launch(activity, activity.competitionName, activity.leagueId)
            }

            else -> {
                // Logs the bet submit event without parameters, then opens the bet cart for this
                // match id.
                FirebaseAnalytics.getInstance(activity).logEvent("bet_popup_submit_bet", null)
                activity.showBetCart(activity.matchId)
            }
        }
    }
}
