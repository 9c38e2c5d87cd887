package tasks

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.tt.tosport.R

/**
 * Auto-advance of a carousel widget's match pager (R.id.vpMatch inside [target]): one page on, back
 * to the first after the last. [kind] is the caller's task code.
 */
class AutoScrollTask<T : View>(private val target: T, private val kind: Int) : Runnable {
    override fun run() {
        val pager = target.findViewById<ViewPager2>(R.id.vpMatch) ?: return
        val count = pager.adapter?.itemCount ?: 0
        if (count > 1) pager.currentItem = (pager.currentItem + 1) % count
    }
}
