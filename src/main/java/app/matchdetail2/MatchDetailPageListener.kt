/*
 * Reacts to ViewPager2 page changes on the match detail screen by deciding whether the header may
 * collapse and whether the bet cart shows. The fragment class stored as the first element of
 * activity.tabList at the selected position drives both choices, together with
 * activity.headerType.
 */
package app.matchdetail2

import android.util.TypedValue
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.ui.matchdetail.AIChatFragment
import com.tt.tosport.ui.matchdetail.GroupChatFragment
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment

class MatchDetailPageListener(
    private val activity: MatchDetailActivity
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Positions outside tabList are ignored, so an empty list or a stale index makes the
        // callback do nothing.
        if (position < 0 || position >= activity.tabList.size) return

        val fragmentTem = activity.tabList.get(position).first as Class<*>
        val mode = activity.headerType

        // Only headerType 0 lets the header collapse, and then only on tabs other than the group
        // and AI chat tabs; any other header type keeps it fixed.
        if (mode == 0) {
            if (fragmentTem == GroupChatFragment::class.java || fragmentTem == AIChatFragment::class.java) {
                // 聊天页：头部固定展开，并恢复各视图的初始状态
                activity.setHeaderCollapsible(false)
                // The flag is kept in step with setHeaderCollapsible so anything reading
                // isHeaderCollapsible sees the same state.
                activity.isHeaderCollapsible = false
                // Every alpha, scale, translation, text size and padding below goes back to its
                // resting value, undoing any partial collapse left from the previous tab; e.g.
                // both scores return to 24sp and the match time to 20sp.
                activity.binding.linTitleCenter.setAlpha(0f)
                activity.binding.txtZdName.alpha = 1f
                activity.binding.txtKdName.alpha = 1f
                activity.binding.txtStatus.alpha = 1f
                activity.binding.txtStatus.visibility = View.VISIBLE
                activity.binding.llLeague.alpha = 1f
                activity.binding.imgZd.alpha = 1f
                activity.binding.imgKd.alpha = 1f
                activity.binding.linMatchResult.alpha = 1f
                activity.binding.ivXqy.alpha = 1f //初始化计分板位置
                activity.binding.txtZdScore.setTextSize(TypedValue.COMPLEX_UNIT_SP,24f)
                activity.binding.txtKdScore.setTextSize(TypedValue.COMPLEX_UNIT_SP,24f)
                activity.binding.tvMatchTime.setTextSize(TypedValue.COMPLEX_UNIT_SP,20f)
                activity.binding.imgZd.scaleX = 1f
                activity.binding.imgZd.scaleY = 1f
                activity.binding.imgKd.scaleX = 1f
                activity.binding.imgKd.scaleY = 1f
                activity.binding.imgZd.translationX = 0f
                activity.binding.imgZd.translationY = 0f
                activity.binding.imgKd.translationX = 0f
                activity.binding.imgKd.translationY = 0f
                activity.binding.linMatchResult.translationY = 0f
                activity.binding.vXqyP.setPadding(0, 0, 0, 0)
            } else {
                activity.setHeaderCollapsible(true)
                activity.isHeaderCollapsible = true
            }
        } else {
            activity.setHeaderCollapsible(false)
            activity.isHeaderCollapsible = false
        }
        // The bet cart is only shown on the DaltaVoFragment tab; every other tab hides it.
        if (fragmentTem == DaltaVoFragment::class.java) {
            // cartCount may hold no value yet; null hides the cart just as a zero count does.
            val betCartNum = activity.betViewModel.cartCount.value
            if (betCartNum != null) {
                // The analytics event is logged on each selection of this tab that finds a count,
                // including a count of 0.
                FirebaseAnalytics.getInstance(activity).logEvent("click_any_odds", null)
                activity.binding.flBetCart.visibility = if (betCartNum > 0) View.VISIBLE else View.GONE
                activity.binding.tvBetCnt.visibility = if (betCartNum > 0) View.VISIBLE else View.GONE
                activity.binding.tvBetCnt.text = betCartNum.toString()
            } else {
                activity.binding.flBetCart.visibility = View.GONE
                activity.binding.tvBetCnt.visibility = View.GONE
            }

        } else {
            activity.binding.flBetCart.visibility = View.GONE
            activity.binding.tvBetCnt.visibility = View.GONE
        }

    }
}
