/*
 * Handles taps on the basketball odds screen for the fragment it is built with. The mode fixed at
 * construction picks what a tap does.
 */
package app.basketball.match

import android.content.Intent
import android.view.View
import app.network.AppConfig
import com.tt.tosport.ui.MyPointsActivity
import com.tt.tosport.ui.basketball.matchdetail.BBOddsFragmentNew
import com.tt.tosport.ui.user.MultipleLoginActivity

// Mode 0 opens the points page (asking for a login first); any other mode stamps the refresh time.
class BBOddsClickListener(private val fragment: BBOddsFragmentNew, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // A logged-out user is sent to the login screen through the fragment's own activity
            // launcher, not through startActivity.
            0 -> if (!AppConfig.loggedIn) {
                val intent = Intent(fragment.requireActivity(), MultipleLoginActivity::class.java)
                fragment.activityLauncher.launch(intent)
            } else {
                fragment.startActivity(Intent(fragment.requireActivity(), MyPointsActivity::class.java))
            }
            else -> fragment.lastRefreshTime = System.currentTimeMillis()
        }
    }
}
