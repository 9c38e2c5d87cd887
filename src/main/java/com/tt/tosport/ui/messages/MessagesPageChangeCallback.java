/*
 * When the pager lands on a page, it looks up the MessageTab at the same position in the
 * activity's tab list and asks the activity's MessagesViewModel to refresh that tab.
 */
package com.tt.tosport.ui.messages;

import androidx.viewpager2.widget.ViewPager2;

import com.tt.tosport.ui.messages.data.MessageTab;

public final class MessagesPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MessagesActivity activity;

    public MessagesPageChangeCallback(MessagesActivity messagesActivity) {
        this.activity = messagesActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        MessagesActivity messagesActivity = this.activity;
        ((MessagesViewModel) messagesActivity.getViewModel()).refreshTab((MessageTab) messagesActivity.getTabs().get(position));
    }
}
