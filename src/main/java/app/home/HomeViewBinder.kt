/*
 * Binds views for the home fragment: kind 0 sets up the tab header, and any other kind shows the
 * bet cart badge for a given count. The header path stores the binding on the fragment and wires
 * the search and favorite-filter views to NewHomeClickListener codes. It also reapplies the
 * current favorite selection. Both the header tab layout and the sticky tab layout share one
 * tabState and selectMatchPage, so either strip drives the same page.
 */
package app.home

import android.util.Log
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home2.TabViewFactory
import app.network.AppConfig
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemHomeTabLayoutBinding
import com.tt.tosport.model.SportType
import com.tt.tosport.ui.home.NewHomeFragment

/** kind 0：绑定首页 Tab 头部；其他：刷新投注单数量角标。*/
class HomeViewBinder(
    private val fragment: NewHomeFragment,
    private val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val binding = p1 as ItemHomeTabLayoutBinding
                // The binding is kept on the fragment so other fragment code can reach the header
                // views later.
                fragment.tabBinding = binding
                binding.tvHomeSearchHint.setText(
                    when (AppConfig.currentSportType) {
                        SportType.FOOTBALL -> R.string.str_search_league_hint
                        SportType.BASKETBALL -> R.string.str_search_league_hint_basketball
                    }
                )
                binding.containerHomeSearch.setOnClickListener(
                    NewHomeClickListener(fragment, 12)
                )
                binding.rvFavoriteFilters.apply {
                    layoutManager = LinearLayoutManager(fragment.requireContext(), RecyclerView.HORIZONTAL, false)
                    adapter = fragment.favoriteFilterAdapter
                }
                binding.tvFavoriteTitle.setOnClickListener(
                    NewHomeClickListener(fragment, 0)
                )
                binding.tvSearchResult.setOnClickListener(
                    NewHomeClickListener(fragment, 1)
                )
                binding.containerFavoriteFilter.setOnClickListener(
                    NewHomeClickListener(fragment, 2)
                )
                val favoriteState = fragment.favoriteViewModel.uiState.value
                // Reapplies the selection held in the favorite view model's current state, so a
                // newly bound header reflects it.
                fragment.applyFavoriteFilter(favoriteState.selection)
                val pager = binding.tabLayout
                val stickyTabs = fragment.binding?.stickyTabLayout
                val tabState = fragment.tabState
                // 尚未设置(-1)时默认选中第 1 页
                val defaultPage = if (tabState.defaultPage == -1) {
                    // The default is written back into tabState, so later binds reuse it instead
                    // of falling back to 1 again.
                    1.also { tabState.defaultPage = it }
                } else {
                    tabState.defaultPage
                }
                // Both strips get the same style and page; stickyTabs is null whenever the
                // fragment's binding is null.
                TabViewFactory.syncTabStyle(pager, defaultPage)
                TabViewFactory.syncTabStyle(stickyTabs, defaultPage)
                TabViewFactory.setTabListener(pager, tabState, fragment::selectMatchPage)
                TabViewFactory.setTabListener(stickyTabs, tabState, fragment::selectMatchPage)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val cartCount = p1 as Int
                // A count of 0 or below hides both the cart and the badge, though the badge text
                // is still set to the number.
                val flag = cartCount > 0
                fragment.binding?.flBetCart?.isVisible = flag
                fragment.binding?.tvBetCnt?.isVisible = flag
                fragment.binding?.tvBetCnt?.text = cartCount.toString()
                Log.d("betViewModel", "cartCount:$cartCount")
            }
        }
    }
}
