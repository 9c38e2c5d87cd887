/*
 * Handles tab events on the match detail tab bar. When the selected tab maps to the AI prediction
 * page, it logs a "click_aipredict" analytics event with the sport bundle, then always passes the
 * tab to the activity. On unselect, it resets the tab title to 14sp, normal weight and white_70.
 * Reselect does nothing.
 */
package app.matchdetail2

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.R
import com.tt.tosport.ui.matchdetail.AiPredictionFragment
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import app.network.AppConfig
import androidx.core.content.ContextCompat

class MatchDetailTabListener(
    private val activity: MatchDetailActivity
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab becomes -1, which fails the range check, so nothing is logged, but
        // onTabChanged still gets the null tab.
        val pos = tab?.position ?: -1
        if (pos >= 0 && pos < activity.pages.size && activity.pages[pos].first == AiPredictionFragment::class.java) {
            FirebaseAnalytics.getInstance(activity).logEvent("click_aipredict", AppConfig.sportBundle(activity.sportType))
        }
        activity.onTabChanged(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Does nothing if the tab has no custom view or no txtTitle inside it.
        val ty = tab?.customView?.findViewById<TextView>(R.id.txtTitle)
        ty?.textSize = 14f
        ty?.setTypeface(null, Typeface.NORMAL)
        ty?.setTextColor(ContextCompat.getColor(activity, R.color.white_70))
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
