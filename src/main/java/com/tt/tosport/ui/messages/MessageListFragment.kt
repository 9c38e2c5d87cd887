/*
 * Shows the messages of one MessageTab in a paged list inside MessagesActivity. It shares the
 * activity-scoped MessagesViewModel, and stateFor(tab) feeds the adapter. Pull-to-refresh and
 * scrolling to the bottom call refreshTab and loadMore. When the detail screen returns RESULT_OK,
 * the tab is reloaded.
 */
package com.tt.tosport.ui.messages

import com.tt.tosport.ui.messages.adapter.MessageListAdapter
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.databinding.FragmentMessageListBinding
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.ui.messages.data.MessageItem
import com.tt.tosport.ui.messages.data.MessageTab
import kotlinx.coroutines.launch

/**
 * 单个标签页的消息列表。
 */
class MessageListFragment : BaseFragment() {

    companion object {
        private const val ARG_TAB = "arg_tab"

        /**
         * The tab is stored as its ordinal and read back through MessageTab.values(). Changing the
         * order of the enum constants therefore changes which tab a restored fragment shows.
         */
        fun newInstance(tab: MessageTab): MessageListFragment =
            MessageListFragment().apply {
                arguments = Bundle().apply { putInt(ARG_TAB, tab.ordinal) }
            }
    }

    private var _binding: FragmentMessageListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    val binding get() = _binding!!

    /**
     * Without arguments the ordinal falls back to 0, the first declared tab.
     */
    val tab: MessageTab
        get() = MessageTab.values()[arguments?.getInt(ARG_TAB) ?: 0]

    /** 与宿主 Activity 共享的 ViewModel */
    val viewModel: MessagesViewModel by activityViewModels()

    lateinit var adapter: MessageListAdapter

    val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { /* 登录后不需额外动作 */ }
    /**
     * Registered as property initializers, which must happen before the fragment is created.
     */
    val detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // 详情页返回 OK：说明领取成功，刷新当前列表
        if (result.resultCode == Activity.RESULT_OK) viewModel.refreshTab(tab)
    }
    val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // 推送设置页返回 OK：刷新三个 tab 的红点显示
        if (result.resultCode == Activity.RESULT_OK) viewModel.refreshUnreadCounts()
    }

    /** 滚动到底部时加载下一页 */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Fires only while scrolling down and once the list cannot scroll further. It can fire
            // on several consecutive scroll events, and no duplicate check is done here.
            if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMessageListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is created for each view, so list contents come only from the next state
        // the view model emits.
        adapter = MessageListAdapter(MessageItemClickHandler(this))
        binding.rvMessages.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMessages.adapter = adapter
        binding.rvMessages.addOnScrollListener(scrollListener)
        // 空态容器默认隐藏
        binding.emptyView.root.visibility = View.GONE

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshTab(tab)
        }

        // 观察当前 tab 的列表状态，刷新到本页 adapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFor(tab).collect { state ->
                binding.refreshLayout.isRefreshing = false
                // Every emission, including Loading, first stops the refresh spinner. Loading
                // leaves the current items on screen.
                when (state) {
                    com.tt.tosport.ui.livechat.viewmodel.BaseState.Loading -> {
                    }
                    com.tt.tosport.ui.livechat.viewmodel.BaseState.Empty -> {
                        adapter.submitEmpty()
                    }
                    is com.tt.tosport.ui.livechat.viewmodel.BaseState.Success -> {
                        // hasMore is passed through so the adapter can tell whether more pages
                        // exist.
                        adapter.submitItems(state.data.items, hasMore = state.data.hasMore)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /** 加载当前 tab 的下一页 */
    fun loadMore() {
        // The view model receives tab.typeIndex, not the tab itself.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadMore(tab.typeIndex)
        }
    }

    override fun onDestroyView() {
        // The listener is removed while binding is still set; _binding is cleared only after
        // super.onDestroyView.
        binding.rvMessages.removeOnScrollListener(scrollListener)
        super.onDestroyView()
        _binding = null
    }

    /**
     * 列表项点击：跳详情页并把 messageId 传入。
     */
    private fun onItemClicked(item: MessageItem) {
        // The message id travels only through the intent extra. The result comes back through
        // detailLauncher.
        val intent = MessageDetailActivity.intent(requireContext(), messageId = item.messageId)
        detailLauncher.launch(intent)
    }

}
