/*
 * Supplies ViewPager2 with a prebuilt list of fragments, one page per entry, returning the stored
 * instance for each position.
 */
package app.ui.click

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.ArrayList

class FragmentTabAdapter(
    activity: FragmentActivity,
    val fragments: ArrayList<Fragment>
) : FragmentStateAdapter(activity) {
    override fun createFragment(i: Int): Fragment {
        return fragments[i]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
