/*
 * A Runnable that moves a ViewPager2 to a fixed page with smooth scrolling when run; every kind
 * value makes the same call.
 */
package app.home2

import androidx.viewpager2.widget.ViewPager2

class PagerSetItemTask(
    private val pager: ViewPager2,
    private val item: Int,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                pager.setCurrentItem(item, true)
            }
            else -> {
                pager.setCurrentItem(item, true)
            }
        }
    }
}
