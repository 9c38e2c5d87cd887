/*
 * Lists live text commentary for a match, with each entry showing its elapsed time and message,
 * using striped backgrounds and rounded ends as the match result list does. A model with bottom
 * set is shown as a footer row. Tapping the footer opens MatchDetailActivity with the first
 * entry's matchId as the match_id extra. getItemViewType picks the layout from each model's flag
 * and onCreateViewHolder inflates it, so the footer appears wherever the data places it.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.tt.tosport.R
import com.tt.tosport.response.MessageStream
import com.tt.tosport.ui.matchdetail.MatchDetailActivity

class MatchTextLiveListingAdapter(private val textLiveList: ArrayList<MessageStream.TextLive>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 is a commentary row; any other type is the footer.
        return if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_live_text, parent, false)
            ViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_msg_detail, parent, false)
            ViewHolderBottom(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                holder.bindItems(textLiveList[position])

                // A lone row gets the single bubble, the first row the top shape, and the last row
                // a rounded bottom. Other rows alternate white_3 on even and white_5 on odd
                // positions. Example with 4 rows: 0 top, 1 white_5, 2 white_3, 3 rounded and
                // tinted white_5.
                when {
                    textLiveList.size == 1 -> holder.itemView.setBackgroundResource(R.drawable.chat_container_sender)
                    position == 0 -> holder.itemView.setBackgroundResource(R.drawable.chat_container_match_sender)
                    position == itemCount - 1 -> {
                        holder.itemView.setBackgroundResource(R.drawable.round_corner_bottom)
                        // The cast needs round_corner_bottom to be a shape drawable; otherwise it
                        // throws ClassCastException.
                        val bgShape = holder.itemView.background as GradientDrawable
                        bgShape.setColor(
                            if (position % 2 == 0) ContextCompat.getColor(holder.itemView.context, R.color.white_3)
                            else ContextCompat.getColor(holder.itemView.context, R.color.white_5)
                        )
                    }
                    position % 2 == 0 -> holder.itemView.setBackgroundColor(
                        holder.itemView.resources.getColor(
                            R.color.white_3,
                            holder.itemView.resources.newTheme()
                        )
                    )
                    else -> holder.itemView.setBackgroundColor(
                        holder.itemView.resources.getColor(
                            R.color.white_5,
                            holder.itemView.resources.newTheme()
                        )
                    )
                }
            }
            is ViewHolderBottom -> {
                holder.containerExpand.setOnClickListener {
                    val context = holder.itemView.context
                    val intent = Intent(holder.itemView.context, MatchDetailActivity::class.java)
                    // Only index 0 is read, and only at tap time, whichever row holds the footer.
                    intent.putExtra("match_id", textLiveList[0].matchId)
                    context.startActivity(intent)
                }

                holder.itemView.setBackgroundResource(R.drawable.round_corner_bottom)
                // The footer always gets the rounded bottom, tinted by the even/odd rule so it
                // continues the stripes.
                val bgShape = holder.itemView.background as GradientDrawable
                bgShape.setColor(
                    if (position % 2 == 0) ContextCompat.getColor(holder.itemView.context, R.color.white_3)
                    else ContextCompat.getColor(holder.itemView.context, R.color.white_5)
                )
            }
        }
    }

    /**
     * Nothing is folded: every model, footer included, is its own row.
     */
    override fun getItemCount(): Int {
        return textLiveList.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (textLiveList[position].bottom) {
            true -> 1
            false -> 0
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(textLive: MessageStream.TextLive) {
            val txtTime = itemView.findViewById<TextView>(R.id.txtTime)
            val txtMsg = itemView.findViewById<TextView>(R.id.txtMsg)

            txtTime.text = textLive.passTime
            txtMsg.text = textLive.content
        }
    }

    inner class ViewHolderBottom(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val containerExpand = itemView.findViewById<LinearLayout>(R.id.containerExpand)
    }
}
