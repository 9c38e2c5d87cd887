/*
 * Holds a received message row's text and time views, looked up once when the holder is created,
 * together with the MessageAdapter it was given.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class ReceivedMsgHolder(
    val adapter: MessageAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {
    val messageText: TextView
    val timeText: TextView

    init {
        this.messageText = view.findViewById<TextView>(R.id.txtMsg)
        this.timeText = view.findViewById<TextView>(R.id.tvTime)
    }
}
