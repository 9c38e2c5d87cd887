package task

import app.home2.BannerViewHolder
import app.home2.PagerSetItemTask

/**
 * The banner carousel's auto-advance (posted every 5s by [BannerViewHolder.scheduleAutoScroll]):
 * moves the pager one page on; the page callback then schedules the next run. [kind] is the
 * caller's task code.
 */
class AutoScrollTask(private val holder: BannerViewHolder, private val kind: Int) : Runnable {
    override fun run() {
        val pager = holder.binding.vpMatch
        // With one page or none the pager stays put.
        if (holder.pageCount > 1) PagerSetItemTask(pager, pager.currentItem + 1, 0).run()
    }
}
