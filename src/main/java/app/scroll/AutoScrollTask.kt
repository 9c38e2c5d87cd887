package app.scroll

import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment

/**
 * After the guess tab's rows changed: a list that was showing its top stays at its top (rows added
 * above would otherwise push the first markets out of view).
 */
class AutoScrollTask(private val list: RecyclerView, private val fragment: Fragment) : Runnable {
    override fun run() {
        // The fragment's view may be gone by the time this posted run executes.
        if (fragment.view == null) return
        // False means the list already shows its top.
        if (!list.canScrollVertically(-1)) list.scrollToPosition(0)
    }
}
