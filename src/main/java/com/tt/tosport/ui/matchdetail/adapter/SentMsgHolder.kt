/*
 * Holds a sent message row's text and time views, looked up once at creation, together with the
 * MessageAdapter it was given. Unlike the received row, its text view is an AppCompatTextView.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class SentMsgHolder(
    val adapter: MessageAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {
    val messageText: AppCompatTextView
    val timeText: TextView

    init {
        this.messageText = view.findViewById<AppCompatTextView>(R.id.txtMsg)
        this.timeText = view.findViewById<TextView>(R.id.tvTime)
    }
}
