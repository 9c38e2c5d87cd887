package com.tt.tosport.ui.messages.data

import com.tt.tosport.R

/**
 * ALL and UNREAD are view filters, not server categories like MessageCategory.
 */
enum class MessageTab(val titleResId: Int) {
    ALL(R.string.str_msg_all),
    UNREAD(R.string.str_msg_unread),
    ACTIVITY(R.string.str_msg_events),
    ANNOUNCEMENT(R.string.str_announcements),
    CUSTOMER(R.string.str_support);

    val titleRes: Int get() = titleResId

    /** The tab's place in the message screen's pager. */
    val typeIndex: Int get() = ordinal
}
