/*
 * Clickable span that passes its text to matchDetail's selectScoreBoardTab; it does nothing while
 * matchDetail is null.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.text.style.ClickableSpan
import android.view.View

class UserNameSpan(private val adapter: MessageAdapter, private val text: String) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        adapter.matchDetail?.selectScoreBoardTab(text);
    }
}
