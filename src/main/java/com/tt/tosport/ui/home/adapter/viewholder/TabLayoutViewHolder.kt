/*
 * Hosts the home tab row above a ViewPager2 whose adapter comes from showOddsDialogListener. The
 * two-argument bind sets the pager adapter and builds the three tabs once, then passes the binding
 * to onTabReady; later binds only re-layout and resize the pager. Companion helpers wire tab
 * selection to the pager with analytics logging, build the TextView tab labels, and recolor and
 * select tabs by position.
 */
package com.tt.tosport.ui.home.adapter.viewholder

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemHomeTabLayoutBinding
import com.tt.tosport.ui.home.adapter.HomeItem
import com.tt.tosport.ui.odds.ShowOddsDialogListener
import app.network.AppConfig
import com.tt.tosport.util.updateHeightByCurrentPage

class TabLayoutViewHolder(
        val binding: ItemHomeTabLayoutBinding,
        val showOddsDialogListener: ShowOddsDialogListener
) : BaseHomeViewHolder<HomeItem.TabLayout>(binding.root) {

    companion object {
        /**
         * Order defines tab positions 0, 1, 2, which the analytics cases and the pager page index
         * rely on.
         */
        val tabTitles =
            listOf(R.string.s_match_yesterday, R.string.s_match_today, R.string.s_match_upcoming)

        fun setTabListener(tabLayout: TabLayout?, viewPager2: ViewPager2, item: HomeItem.TabLayout) {
            tabLayout ?: return
            // Clearing first keeps repeated calls from stacking listeners.
            tabLayout.clearOnTabSelectedListeners()
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // When item.defaultPage is -1, a selection neither logs nor moves the pager;
                    // selecting the tab of the current page is ignored too.
                    if (item.defaultPage != -1 && tab.position != viewPager2.currentItem) {
                        when (tab.position) {
                            0 -> FirebaseAnalytics.getInstance(tabLayout.context)
                                .logEvent("click_yesterday_matches", AppConfig.getSportTypeBundle())

                            1 -> FirebaseAnalytics.getInstance(tabLayout.context)
                                .logEvent("click_today_live_matches", AppConfig.getSportTypeBundle())

                            2 -> FirebaseAnalytics.getInstance(tabLayout.context)
                                .logEvent("click_upcoming_matches", AppConfig.getSportTypeBundle())
                        }
                        if (tab.position != viewPager2.currentItem) {
                            // false jumps without the slide animation.
                            viewPager2.setCurrentItem(tab.position, false)
                        }

                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
        }

        fun create(
                parent: ViewGroup,
                showOddsDialogListener: ShowOddsDialogListener
        ): TabLayoutViewHolder {
            val binding =
                ItemHomeTabLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)


            return TabLayoutViewHolder(binding, showOddsDialogListener)
        }

        fun createTabView(
                context: Context,
                title: String,
                selected: Boolean
        ): TextView {
            // Selected label uses colorMain, others white; syncTabStyle applies the same pair
            // later.
            val textView = TextView(context).apply {
                text = title
                isAllCaps = false
                gravity = Gravity.CENTER
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (selected) R.color.colorMain else R.color.white
                    )
                )
            }
            return textView
        }

        fun syncTabStyle(tabLayout: TabLayout?, selectedPos: Int) {
            tabLayout ?: return
            for (i in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(i)
                // Tabs without a TextView custom view are skipped, so they are neither recolored
                // nor selected.
                val textView = tab?.customView as? TextView ?: continue

                // 只改变颜色，文字保持不变
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        if (i == selectedPos) R.color.colorMain else R.color.white
                    )
                )

                // select() dispatches to the listener from setTabListener, so this can also switch
                // the pager and log an event; a selectedPos outside the tabs leaves all labels
                // white.
                if (i == selectedPos) tabLayout.getTabAt(i)?.select()
            }
        }
    }


    /**
     * Does nothing; this holder is bound through the overload taking onTabReady.
     */
    override fun bind(item: HomeItem.TabLayout) {

    }

    fun bind(item: HomeItem.TabLayout, onTabReady: (ItemHomeTabLayoutBinding) -> Unit) {
        // An existing pager adapter means setup already ran: it only re-lays out and calls
        // updateHeightByCurrentPage, and onTabReady is not called again.
        if (binding.vpMatchType.adapter != null) {
            itemView.requestLayout()
            updateHeightByCurrentPage(binding.vpMatchType)
            return
        }
        // -1 maps to page 1, the today tab in tabTitles order.
        val defaultPage = if (item.defaultPage == -1) 1 else item.defaultPage
        binding.vpMatchType.adapter = showOddsDialogListener.homeMatchTabAdapter
        // Tabs are added only when the row is empty; the tab at defaultPage gets the colorMain
        // label.
        if (binding.tabLayout.tabCount == 0) {
            tabTitles
                .map { itemView.context.getString(it) }
                .forEachIndexed { index, title ->
                    binding.tabLayout.addTab(
                        binding.tabLayout.newTab().setCustomView(
                            createTabView(
                                binding.tabLayout.context, title, index == defaultPage
                            )
                        )
                    )
                }
        }
        val tempAdapter = binding.vpMatchType.adapter
        // PREVENT_WHEN_EMPTY makes the pager restore saved state only once the adapter has items.
        tempAdapter?.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
        // Called last, so the caller gets a binding whose pager adapter and tabs are already in
        // place.
        onTabReady(binding)
    }

}
