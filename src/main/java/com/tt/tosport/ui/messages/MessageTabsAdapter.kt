/*
 * ViewPager2 adapter that builds one message-list fragment per tab, in list order, with the page
 * count following the tabs list.
 */
package com.tt.tosport.ui.messages

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tt.tosport.ui.messages.data.MessageTab

class MessageTabsAdapter(
    activity: MessagesActivity,
    private val tabs: List<MessageTab>,
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment = MessageListFragment.newInstance(tabs[position])
}
