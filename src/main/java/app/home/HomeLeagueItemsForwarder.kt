/*
 * Passes every banner entry from each BannerItem in the home adapter to the add callback, in
 * adapter order. Throws UninitializedPropertyAccessException when the fragment has no adapter.
 */
package app.home

import app.collect.BannerItem
import com.tt.tosport.ui.home.NewHomeFragment

class HomeLeagueItemsForwarder(private val fragment: NewHomeFragment) :
    ((Any?) -> Unit) -> Unit {
    override fun invoke(add: (Any?) -> Unit) {
        val homeAdapter = fragment.homeAdapter
            ?: throw UninitializedPropertyAccessException("lateinit property homeAdapter has not been initialized")
        homeAdapter.items.mapNotNull { if (it is BannerItem) it else null }.forEach { item ->
            item.data.forEach { banner ->
                add.invoke(
                    banner
                )
            }
        }
    }
}
