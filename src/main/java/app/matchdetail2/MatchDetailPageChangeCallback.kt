/*
 * Runs on each page selection in the match detail ViewPager2. It selects the matching tab, then
 * sets the top ad banner, the bottom ad banner and the bet cart according to the class of the
 * page's fragment (the first element of the pair in activity.pages). The match status, lineup and
 * scoreboard pages show the bottom banner and request a bottom ad for their own slot. The AI chat
 * page shows the top banner and requests the top ad. The other listed pages hide both banners.
 */
package app.matchdetail2

import androidx.viewpager2.widget.ViewPager2
import ad.AdRepository
import com.tt.tosport.ui.matchdetail.MatchDetailActivity

class MatchDetailPageChangeCallback(
    private val activity: MatchDetailActivity
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Positions outside the page list are ignored; for example, with 5 pages, position 5
        // returns here.
        if (position < 0 || position >= activity.pages.size) return

        // getTabAt returns null when the tab layout has fewer tabs than the position, and the safe
        // call then skips selection.
        val tab = activity.binding.tabLayout.getTabAt(position)
        tab?.select()

        val pageFragment = activity.pages[position]
        // Branches are checked in order and the first class match wins; a page class that is not
        // listed leaves all three views as they were.
        when {
            pageFragment.first == com.tt.tosport.ui.matchdetail.MatchStatusFragment::class.java -> {
                activity.binding.lyTopAdv.conAdv.visibility = android.view.View.GONE
                activity.binding.lyBottomAdv.conAdv.visibility = android.view.View.VISIBLE
                activity.binding.flBetCart.visibility = android.view.View.GONE
                // The container is made visible before the ad request, and the same container,
                // image and close views are passed to the helper.
                activity.adBottomHelper.showAd(
                    AdRepository.MATCH_DETAIL_MATCHSTATUS_BOTTOM,
                    activity.binding.lyBottomAdv.conAdv,
                    activity.binding.lyBottomAdv.imgAd,
                    activity.binding.lyBottomAdv.imgClose,
                    null
                )
            }
            pageFragment.first == com.tt.tosport.ui.matchdetail.GroupChatFragment::class.java -> {
                activity.binding.lyTopAdv.conAdv.visibility = android.view.View.GONE
                activity.binding.lyBottomAdv.conAdv.visibility = android.view.View.GONE
                activity.binding.flBetCart.visibility = android.view.View.GONE
            }
            pageFragment.first == com.tt.tosport.ui.matchdetail.AIChatFragment::class.java -> {
                activity.binding.lyTopAdv.conAdv.visibility = android.view.View.VISIBLE
                activity.binding.lyBottomAdv.conAdv.visibility = android.view.View.GONE
                activity.binding.flBetCart.visibility = android.view.View.GONE
                // Only this branch uses the top helper, pairing the AI chat page with the top
                // banner views.
                activity.adTopHelper.showAd(
                    AdRepository.MATCH_DETAIL_AI_CHAT_UP,
                    activity.binding.lyTopAdv.conAdv,
                    activity.binding.lyTopAdv.imgAd,
                    activity.binding.lyTopAdv.imgClose,
                    null
                )
            }
            pageFragment.first == com.tt.tosport.ui.matchdetail.odds.OddsFragmentNew::class.java -> {
                activity.binding.lyTopAdv.conAdv.visibility = android.view.View.GONE
                activity.binding.lyBottomAdv.conAdv.visibility = android.view.View.GONE
                activity.binding.flBetCart.visibility = android.view.View.GONE
            }
            pageFragment.first == com.tt.tosport.ui.welberen.MatchFollowPlansFragment::class.java -> {
                activity.binding.lyTopAdv.conAdv.visibility = android.view.View.GONE
                activity.binding.lyBottomAdv.conAdv.visibility = android.view.View.GONE
                activity.binding.flBetCart.visibility = android.view.View.GONE
            }
            // These two pages hide only the banners and leave flBetCart in whatever state it
            // already had.
            pageFragment.first == com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment::class.java ||
            pageFragment.first == com.tt.tosport.ui.matchdetail.NewsFragment::class.java -> {
                activity.binding.lyTopAdv.conAdv.visibility = android.view.View.GONE
                activity.binding.lyBottomAdv.conAdv.visibility = android.view.View.GONE
            }
            pageFragment.first == com.tt.tosport.ui.matchdetail.AiPredictionFragment::class.java -> {
                activity.binding.lyTopAdv.conAdv.visibility = android.view.View.GONE
                activity.binding.lyBottomAdv.conAdv.visibility = android.view.View.GONE
                activity.binding.flBetCart.visibility = android.view.View.GONE
            }
            pageFragment.first == com.tt.tosport.ui.matchdetail.TeamLineUpFragment::class.java -> {
                activity.binding.lyTopAdv.conAdv.visibility = android.view.View.GONE
                activity.binding.lyBottomAdv.conAdv.visibility = android.view.View.VISIBLE
                activity.binding.flBetCart.visibility = android.view.View.GONE
                activity.adBottomHelper.showAd(
                    AdRepository.MATCH_DETAIL_LINEUP_BOTTOM,
                    activity.binding.lyBottomAdv.conAdv,
                    activity.binding.lyBottomAdv.imgAd,
                    activity.binding.lyBottomAdv.imgClose,
                    null
                )
            }
            pageFragment.first == com.tt.tosport.ui.matchdetail.ScoreBoardFragment::class.java -> {
                activity.binding.lyTopAdv.conAdv.visibility = android.view.View.GONE
                activity.binding.lyBottomAdv.conAdv.visibility = android.view.View.VISIBLE
                activity.binding.flBetCart.visibility = android.view.View.GONE
                activity.adBottomHelper.showAd(
                    AdRepository.MATCH_DETAIL_SCOREBOARD_BOTTOM,
                    activity.binding.lyBottomAdv.conAdv,
                    activity.binding.lyBottomAdv.imgAd,
                    activity.binding.lyBottomAdv.imgClose,
                    null
                )
            }
        }
    }
}
