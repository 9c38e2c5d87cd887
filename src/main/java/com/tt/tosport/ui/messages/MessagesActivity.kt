/*
 * Hosts one MessageListFragment per MessageTab in a ViewPager2 linked to a TabLayout, all sharing
 * this activity's MessagesViewModel. Selecting a page and resuming the activity both call
 * refreshTab for the visible tab. The toolbar menu button calls markAllRead.
 */
package com.tt.tosport.ui.messages

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityMessagesBinding
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.messages.data.MessageTab

/**
 * 消息列表页，按 [MessageTab] 分页展示。
 */
class MessagesActivity : BaseActivity() {

    override fun onNetworkStateChanged(connected: Boolean) {}

    companion object {
        /** 默认选中的 tab 索引 */
        private const val DEFAULT_TAB_INDEX = 0
    }

    private lateinit var binding: ActivityMessagesBinding
    val viewModel: MessagesViewModel by viewModels()

    /**
     * Tabs follow enum declaration order. A pager position is therefore both the index here and
     * the ordinal each fragment stores.
     */
    val tabs: List<MessageTab> = MessageTab.values().toList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.txtToolBarTitle.text = getString(R.string.str_msg_messages)
        binding.toolbar.imgBack.setOnClickListener { finish() }
        // 「全部已读」按钮样式
        binding.toolbar.txtMenu.apply {
            visibility = View.VISIBLE
            text = getString(R.string.str_msg_mark_all_read)
            setTextColor(getColor(R.color.white))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            isSingleLine = true
            maxLines = 1
            background = getDrawable(R.drawable.edit_white_4_r4)
            // Converts dp to pixels. For example, 8dp at density 2.0 gives 16px; toInt truncates
            // any fraction.
            val padding = (8f * this@MessagesActivity.resources.displayMetrics.density).toInt()
            setPadding(padding, 0, padding, 0)
            val h = (24f * this@MessagesActivity.resources.displayMetrics.density).toInt()
            // The same params object is changed and then assigned back so the view lays itself out
            // again. This requires the view to already have layout params.
            layoutParams = layoutParams.apply {
                width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                height = h
                if (this is android.view.ViewGroup.MarginLayoutParams) {
                    marginEnd = (12f * this@MessagesActivity.resources.displayMetrics.density).toInt()
                }
            }
        }
        binding.toolbar.txtMenu.setOnClickListener {
            viewModel.markAllRead()
        }

        binding.viewPager.adapter = MessageTabsAdapter(this, tabs)
        // A page limit equal to the tab count keeps every page's fragment alive, so each keeps
        // collecting its tab's state.
        binding.viewPager.offscreenPageLimit = tabs.size
        // Tab titles come from tabs[pos], the same list the adapter receives, so titles and pages
        // line up.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, pos ->
            tab.setText(tabs[pos].titleRes)
        }.attach()
        // 默认显示第一个 tab
        binding.viewPager.setCurrentItem(DEFAULT_TAB_INDEX, false)

        // Every page selection reloads that tab, including tabs that already have data.
        binding.viewPager.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(pos: Int) {
                viewModel.refreshTab(tabs[pos])
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // 回到前台时刷新当前选中的 tab
        val pos = binding.viewPager.currentItem
        // Also runs on first start and on return from the detail screen. In the second case the
        // fragment's detailLauncher may refresh the same tab too.
        viewModel.refreshTab(tabs[pos])
    }
}
