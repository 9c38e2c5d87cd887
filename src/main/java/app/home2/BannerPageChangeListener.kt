/*
 * Keeps the banner indicator dots and the auto-scroll timer in step with the ViewPager2, and makes
 * the padded page list loop. Pages 0 and bannerCount+1 are copies of the last and first banner, so
 * when scrolling settles on either one the pager jumps without animation to the matching real
 * page. Every selection reschedules auto-scroll through the holder, and a user drag logs an
 * analytics event.
 */
package app.home2

import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.R

class BannerPageChangeListener(
    private val bannerHolder: BannerViewHolder,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        if (bannerHolder.bannerCount == 0) return
        // Maps the pager position to a dot index; with 3 banners, positions 0 to 4 give 2, 0, 1,
        // 2, 0.
        val index = when {
            bannerHolder.bannerCount <= 1 -> 0
            position == 0 -> bannerHolder.bannerCount - 1
            position == bannerHolder.bannerCount + 1 -> 0
            else -> position - 1
        }
        // Dots are swapped only when the index changes; getChildAt returns null for a missing dot,
        // and the safe calls then skip it.
        if (index != bannerHolder.selectedIndex) {
            val points = bannerHolder.binding.points
            points.getChildAt(index)?.run { setBackgroundResource(R.drawable.home_banner_point_select);isEnabled = true }
            points.getChildAt(bannerHolder.selectedIndex)?.run { setBackgroundResource(R.drawable.home_banner_point_normal);isEnabled = false }
            bannerHolder.selectedIndex = index
        }
        // 每次选中页面时重新调度自动滚动（确保间隔时间正确重置）
        bannerHolder.scheduleAutoScroll()
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        when (state) {
            ViewPager2.SCROLL_STATE_IDLE -> {
                if (bannerHolder.bannerCount > 1) {
                    val vp = bannerHolder.binding.vpMatch
                    // With 3 banners, settling on page 0 jumps to page 3, and settling on page 4
                    // jumps to page 1, which show the same content.
                    when (vp.currentItem) {
                        0 -> vp.setCurrentItem(bannerHolder.bannerCount, false)
                        bannerHolder.bannerCount + 1 -> vp.setCurrentItem(1, false)
                    }
                }
            }
            ViewPager2.SCROLL_STATE_DRAGGING -> {
                // 记录用户手动滑动
                FirebaseAnalytics.getInstance(bannerHolder.itemView.context).logEvent("swipe_carousel_manual", null)
            }
        }
    }
}
