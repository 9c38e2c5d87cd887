/*
 * Holds the message text and time views of a message item, looked up once when the holder is
 * created.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class MessageTimeViewHolder(private val adapter:MessageAdapter, view: View): RecyclerView.ViewHolder(view) {
  val msgView: TextView = view.findViewById(R.id.txtMsg)
  val timeView: TextView = view.findViewById(R.id.tvTime)
}
