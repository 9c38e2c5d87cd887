/*
 * Home list entry for the tab bar, carrying a defaultPage index that is 0 unless given.
 */
package app.collect

import com.tt.tosport.ui.home.adapter.HomeItem

data class TabLayoutItem(var defaultPage: Int = 0) : HomeItem() {
    override fun toString() = "TabLayout(defaultPage=$defaultPage)"
}
