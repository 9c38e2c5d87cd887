/*
 * Handles clicks on the match detail screen, picking one action from the code given at
 * construction. The actions are closing the page, opening messages, opening the league page with
 * an analytics event, showing the bet cart, moving the web view into a floating window, or sharing
 * the match link. Each instance serves one code, so a view's behaviour depends on the code it was
 * built with.
 */
package app.matchdetail2

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.R
import com.tt.tosport.ui.selvanor.SelvaNorActivity
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import com.tt.tosport.ui.messages.MessagesActivity
import com.tt.tosport.view.PipWebWindow
import app.network.AppConfig

class MatchDetailClickListener(
    private val activity: MatchDetailActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Codes 0 to 4 select fixed actions; any other value, for example 5, falls through to
        // sharing.
        when (action) {
            0 -> activity.finishPage()
            1 -> activity.startActivity(Intent(activity, MessagesActivity::class.java))
            2 -> {
                // The analytics bundle starts from the sport-type bundle built by AppConfig, and
                // the league ID is added under league_ID.
                val bundle = AppConfig.sportBundle(activity.sportType)
                bundle.putString("league_ID", activity.leagueId)
                FirebaseAnalytics.getInstance(activity)
                    .logEvent("match_detail_click_league_detail", bundle)
                SelvaNorActivity.launch(
                    activity,
                    activity.competitionName,
                    activity.leagueId,
                    sportType = activity.sportType
                )
            }
            3 -> {
                FirebaseAnalytics.getInstance(activity)
                    .logEvent("bet_popup_submit_bet", null)
                activity.showBetCart(activity.matchId)
            }
            4 -> {
                // Without the draw-over-other-apps permission, the click only opens the system
                // overlay settings for this package, so the user has to click again after granting
                // it.
                if (!Settings.canDrawOverlays(activity.applicationContext)) {
                    activity.startActivity(
                        Intent(
                            "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                            Uri.parse("package:" + activity.packageName)
                        )
                    )
                } else {
                    // The floating window is sized from the web view's measured width and height
                    // and loads its current URL, or an empty string when the web view has none.
                    PipWebWindow.initPipWindow(
                        activity.applicationContext,
                        activity.webView.measuredWidth,
                        activity.webView.measuredHeight,
                        activity.webView.url ?: "",
                        activity.matchId,
                        activity.sportType
                    )
                    // The activity finishes once the floating window is set up, leaving only that
                    // window.
                    activity.finish()
                }
            }
            else -> activity.matchVo?.let {
                activity.matchVo?.getShareLink()?.run {
                    val shareIntent = Intent()
                    shareIntent.action = "android.intent.action.SEND"
                    // The shared text is the share link, then a blank line, then the download text
                    // and the download link, each on its own line.
                    shareIntent.putExtra(
                        "android.intent.extra.TEXT",
                        "${
                            activity.matchVo?.getShareLink() ?: ""
                        }\n\n${activity.resources.getString(R.string.share_download_content)}\n${
                            activity.resources.getString(R.string.share_download_link)
                        }"
                    )
                    shareIntent.type = "text/plain"
                    // A chooser with a null title lets the user pick the receiving app.
                    activity.startActivity(
                        Intent.createChooser(
                            shareIntent,
                            null
                        )
                    )
                }
            }
        }
    }
}
