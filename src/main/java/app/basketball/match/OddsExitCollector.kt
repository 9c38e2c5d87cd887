/*
 * Builds the odds tabs once the server reports which odds types the match has. A success event is
 * parsed into flags. While the tab layout is still empty, entries without data are dropped from
 * the fragment's tab list and one custom tab is inflated for each remaining entry. The fragment's
 * odds observer is then attached and a follow-up runnable is posted. Errors go to the hosting
 * BaseActivity, if there is one.
 */
package app.basketball.match

import android.graphics.drawable.Drawable
import android.widget.TextView
import app.network.DispatchRunnable
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.basketball.matchdetail.BBOddsFragmentNew
import kotlinx.coroutines.flow.FlowCollector

class OddsExitCollector(
    private val fragment: BBOddsFragmentNew,
) : FlowCollector<Event> {
    override suspend fun emit(event: Event) {
        if (event is Event.SuccessEvent) {
            val oddsExit = Gson().fromJson(event.result, OddsResponse.OddsExit::class.java)
            // Tabs are built only while none exist, so later success events leave the layout
            // unchanged.
            if (fragment.binding.tabLayout
                    .getTabCount() == 0
            ) {
                val arrayList = fragment.tabItems
                if (arrayList.isNotEmpty()) {
                    // Remove from the back so the lower indices stay valid.
                    if (!oddsExit.hasBs) {
                        // For example, with three entries and neither hasBs nor hasEu, index 2 is
                        // removed first and then index 0, which leaves only the middle entry.
                        fragment.tabItems.removeAt(2)
                    }
                    if (!oddsExit.hasAsia) {
                        fragment.tabItems.removeAt(1)
                    }
                    if (!oddsExit.hasEu) {
                        fragment.tabItems.removeAt(0)
                    }
                    fragment.binding.tabLayout
                        .removeAllTabs()
                    val tabLayout = fragment.binding.tabLayout
                    // Clears the indicator drawable so selected tabs show no underline.
                    tabLayout.setSelectedTabIndicator(null as Drawable?)
                    val tab = fragment.tabItems.iterator()
                    while (tab.hasNext()) {
                        val iDValuePair = tab.next()
                        val newTab2 = fragment.binding.tabLayout.newTab()
                        val newTab =
                            fragment.getLayoutInflater().inflate(R.layout.tab_layout_odds_title, fragment.binding.tabLayout, false)
                        // Each tab shows the entry's second value as its title.
                        newTab.findViewById<TextView>(R.id.txtTitle).text = iDValuePair.second
                        newTab2.customView = newTab
                        fragment.binding.tabLayout.addTab(newTab2)
                    }
                    fragment.binding.tabLayout.addOnTabSelectedListener(fragment.oddsObserver)
                    // Posting queues the runnable on the view's message queue, so it runs after
                    // the tabs just added.
                    fragment.binding.tabLayout.post(
                        DispatchRunnable(fragment, 4),
                    )
                }
            }
        } else if (event is Event.ErrorEvent) {
            val activity = fragment.activity
            val baseActivity = if (activity is BaseActivity) activity else null
            if (baseActivity != null) {
                baseActivity.handleErrorMessage(fragment.requireContext(), event.error)
            }
        }
    }
}
