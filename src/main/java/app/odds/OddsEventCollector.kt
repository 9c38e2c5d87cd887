/*
 * Collects odds-exit events for the odds fragment: loading events are ignored and errors go to the
 * hosting BaseActivity. A success event is parsed with Gson into OddsResponse.OddsExit. Only while
 * the tab layout is still empty, it removes the categories the match lacks from tabItems and
 * builds one custom tab per remaining item. It then attaches the fragment's listener and selects
 * the saved tabPos.
 */
package app.odds

import android.widget.TextView
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.matchdetail.odds.OddsFragmentNew
import kotlinx.coroutines.flow.FlowCollector

class OddsEventCollector(
    val fragment: OddsFragmentNew
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not an Event throws ClassCastException.
        when (val result = value as Event) {
                is Event.LoadingEvent -> {

        }
    
                is Event.SuccessEvent -> {

        val ex=Gson().fromJson(result.result, OddsResponse.OddsExit::class.java)
          // Tabs are built once: later success events find tabs present and change nothing.
          if (fragment._binding.tabLayout.tabCount == 0 && fragment.tabItems.isNotEmpty()) {

              // drop the tabs the match has no odds for, highest index first
              if (!ex.hasCr)
                {
                  // Removing index 3 first keeps indices 0 to 2 pointing at the same items; this
                  // needs four entries in tabItems.
                  fragment.tabItems.removeAt(3)
                }
              if (!ex.hasBs)
                {
                  fragment.tabItems.removeAt(2)
                }
              if (!ex.hasAsia)
                {
                  fragment.tabItems.removeAt(1)
                }
              if (!ex.hasEu)
                {
                  fragment.tabItems.removeAt(0)
                }

                fragment._binding.tabLayout.removeAllTabs()
                fragment._binding.tabLayout.setSelectedTabIndicator(null)

                // Each item's second value becomes the tab title.
                fragment.tabItems.forEach { oddsTap ->
                    val tab = fragment._binding.tabLayout.newTab()
                    val tabView = fragment.layoutInflater.inflate(R.layout.tab_layout_odds_title, fragment._binding.tabLayout, false)
                    tabView.findViewById<TextView>(R.id.txtTitle).text = oddsTap.second
                    tab.customView = tabView
                    fragment._binding.tabLayout.addTab(tab)
                }
                // TabLayout selects the first tab added, and since the listener is attached
                // afterwards, it does not receive that automatic selection.
                fragment._binding.tabLayout.addOnTabSelectedListener(fragment.tabSelectedListener)

                // Posting queues the selection behind the work that added the tabs.
                fragment._binding.tabLayout.post{ fragment.selectTab(fragment.tabPos) }
            }
        }
        
                is Event.ErrorEvent -> {
            (fragment.activity as? BaseActivity)?.let {
                // Errors are shown only when the host activity is a BaseActivity.
                it.handleErrorMessage(fragment.requireContext(), result.error)
            }
        }
            }
    }
}
