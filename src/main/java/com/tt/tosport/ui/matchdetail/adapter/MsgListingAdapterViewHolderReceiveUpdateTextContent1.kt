/*
 * Makes a text span clickable; a tap sends its stored url to the adapter's message listener, or
 * does nothing when that listener is null.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.text.style.ClickableSpan
import android.view.View

class MsgListingAdapterViewHolderReceiveUpdateTextContent1(
    private val adapter: MsgListingAdapter,
    private val url: String
) : ClickableSpan() {
    override fun onClick(widget: View) {
        adapter.onMsgListener?.onDetailClick(url)
    }
}
