/*
 * Handles long presses on chat message rows. When the message adapter has a matchDetail, it reads
 * the pressed message's text from a sent-message holder for viewType 0, or from a received-message
 * holder otherwise. It always reports the press as consumed.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LongClickListener(
    private val messageAdapter: MessageAdapter,
    private val viewHolder: RecyclerView.ViewHolder,
    private val viewType: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        when (viewType) {
            0 -> {
                if (messageAdapter.matchDetail != null) {
                    v!!
                    // The cast throws ClassCastException if viewType and the holder's class do not
                    // match.
                    val item = (viewHolder as SentMsgHolder).messageText.text.toString()
                }
            }
            else -> {
                if (messageAdapter.matchDetail != null) {
                    v!!
                    val item = (viewHolder as ReceivedMsgHolder).messageText.text.toString()
                }
            }
        }
        return true
    }
}
