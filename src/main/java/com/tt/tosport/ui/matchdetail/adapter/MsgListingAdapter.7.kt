package com.tt.tosport.ui.matchdetail.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.response.Message
import com.tt.tosport.response.MessageStream
import app.network.AppConfig as Constant
import com.tt.tosport.util.DateTimeUtils
import com.tt.tosport.util.StringUtils
import java.util.ArrayList

/**
 * Binds chat rows of three kinds: received, sent, and a nested text-live list.
 */
class MsgListingAdapter(val context: Context,
                        val selectedSportType: SportType,
                        val cloudType: Constant.CloudType) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Indexed by adapter position while binding, so its order must match the rows shown.
     */
    private val arrPayout = ArrayList<Message.Payload>()

    inner class ViewHolderReceive(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtMsg: AppCompatTextView = itemView.findViewById(R.id.txtMsg)
        private val tvTime: TextView = itemView.findViewById(R.id.tvTime)

        fun bindItems(result: Message.Payload) {
            val imgAvatar: ImageFilterView = itemView.findViewById(R.id.imgAvatar)
            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(itemView.context, R.drawable.floating_button))
            // Message type 10 shows the AI chat intro text instead of the message body
            if (result.msgType != 10) {
                txtMsg.text = result.msg
            } else {
                txtMsg.text = itemView.context.getString(R.string.s_ai_chat_intro_msg)
            }
            txtMsg.setLinkTextColor(Color.parseColor("#03A9F4"))

            // Hide the time when the previous message is at most five minutes older
            if (position != 0 && result.timestamp - arrPayout[position - 1].timestamp <= 300000L) {
                tvTime.visibility = View.GONE
                return
            }
            // Reached only for the first row or a gap over 300000 ms (five minutes); visibility is
            // set again because the holder may have hidden it for a previous item.
            tvTime.text = DateTimeUtils.extractDateTime(result.timestamp)
            tvTime.visibility = View.VISIBLE
        }

        fun updateTextContent(payload: Message.Payload) {
            // While inputStatus is set the text stays unlinked and the view disabled; the other
            // path re-enables it, so a reused holder never keeps the old state.
            if (payload.inputStatus) {
                txtMsg.text = payload.msg
                txtMsg.setLinkTextColor(Color.parseColor("#FFFFFFFF"))
                txtMsg.isEnabled = false
                return
            }
            val spannable = SpannableString(payload.msg)
            // Make the first http/https link in the message clickable
            val match = Regex("(http://[\\w\\-\\._~:/?#\\[\\]@!$&'()*+,;=]+|https://[\\w\\-\\._~:/?#\\[\\]@!$&'()*+,;=]+)")
                .find(payload.msg)
            if (match != null) {
                val url = match.value
                val start = match.range.first
                // range.last is inclusive, so one is added to get the exclusive end setSpan
                // expects; a match on indices 6..17 gives start 6, end 18.
                val end = match.range.last + 1
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ForegroundColorSpan(Color.BLUE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the link
            // shows but never opens.
            txtMsg.movementMethod = LinkMovementMethod.getInstance()
            txtMsg.text = spannable
            txtMsg.setLinkTextColor(Color.parseColor("#03A9F4"))
            txtMsg.isEnabled = true
        }
    }

    inner class ViewHolderSend(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtMsg: TextView = itemView.findViewById(R.id.txtMsg)
        private val tvTime: TextView = itemView.findViewById(R.id.tvTime)

        fun bindItems(
            result: Message.Payload
        ) {
            Glide.with(itemView.context).load(Constant.AVATAR_ID)
                .error(R.drawable.svg_default_avatar2).into(itemView.findViewById<ImageFilterView>(R.id.imgAvatar) as ImageView)
            txtMsg.text = StringUtils.getFaceContent(itemView.context, txtMsg, SpannableString(result.msg.toString()))

            // Within five minutes of the previous message the time text is not rewritten.
            if (position != 0 && result.timestamp - arrPayout[position - 1].timestamp <= 300000L) {
                return
            }
            tvTime.text = DateTimeUtils.extractDateTime(result.timestamp)
            tvTime.visibility = View.VISIBLE
        }
    }

    inner class ViewHolderTextLive(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(message: Message.Payload) {
            val imgAvatar = itemView.findViewById<View>(R.id.imgAvatar) as ImageView
            val recyclerView = itemView.findViewById<View>(R.id.recyclerView) as RecyclerView
            // Appends a loading entry to the message's own list, which the nested adapter then
            // receives directly.
            message.textLive.add(MessageStream.TextLive(isLoading = true))

            imgAvatar.let {
                it.setImageDrawable(
                    AppCompatResources.getDrawable(itemView.context, R.drawable.floating_button))
            }
            recyclerView.let {
                it.layoutManager = LinearLayoutManager(itemView.context)
                it.adapter = MatchTextLiveListingAdapter(message.textLive)
            }
        }
    }
}
