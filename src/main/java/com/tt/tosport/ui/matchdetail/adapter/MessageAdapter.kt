/*
 * Each payload becomes one row: getItemViewType takes the type from the payload's user code,
 * onCreateViewHolder inflates a text, pending or card layout for that type, and onBindViewHolder
 * passes the payload to that holder's bind. A partial bind carrying "refreshMsg" rewrites only a
 * text row's content, so a streaming reply can change without rebinding its avatar and time. Every
 * holder sets its time through bindTime, which compares the row with the one before it in the
 * shared messages list, so that list must stay in display order. Card rows hold a nested
 * RecyclerView whose layout manager and adapter are created anew on each bind.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.matchdetail2.MultiActionCallback
import app.network.AppConfig
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.model.SportType
import com.tt.tosport.response.Message
import com.tt.tosport.ui.matchdetail.AIChatFragment
import com.tt.tosport.util.DateTimeUtils
import com.tt.tosport.util.StringUtils
import io.noties.markwon.Markwon

/**
 * The AI chat's message list: one row per [Message.Payload], its view type the payload's user code
 * (0 the assistant's text, 1 the user's text, 2 a pending reply, 3 found matches, 4 results,
 * 5 ranking, 7 player stats, 11 text commentary, 12 prediction). The cards list their items with
 * the chat's card adapters, whose taps ask the chat about the item. Kinds without a card here show
 * their text as an assistant message.
 */
class MessageAdapter(
    val messages: ArrayList<Message.Payload>,
    val fragment: AIChatFragment,
    private val owner: Fragment,
    val matchDetail: MultiActionCallback?,
    val leagueId: String,
    val zdName: String,
    val kdName: String,
    val sportType: SportType,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each view type number equals the payload user code it stands for, which lets getItemViewType
     * return the code unchanged; codes 3, 4, 5, 7 and 11 all share the card layout.
     */
    companion object {
        const val VIEW_TYPE_ASSISTANT = 0
        const val VIEW_TYPE_USER = 1
        const val VIEW_TYPE_PENDING = 2
        const val VIEW_TYPE_MATCH = 3
        const val VIEW_TYPE_MATCH_RESULT = 4
        const val VIEW_TYPE_MATCH_RANK = 5
        const val VIEW_TYPE_PLAYER_STAT = 7
        const val VIEW_TYPE_LIVE_TEXT = 11
        const val VIEW_TYPE_PREDICTION = 12

        /** A row's time shows for the first row and after a gap of more than five minutes. */
        private const val TIME_GAP_MILLIS = 5 * 60 * 1000L
    }

    override fun getItemCount(): Int = messages.size

    /**
     * Only the listed codes keep a type of their own; any other code, for example 6 or 9, becomes
     * type 0 and is drawn as assistant text.
     */
    override fun getItemViewType(position: Int): Int = when (val user = messages[position].user) {
        1, 2, 3, 4, 5, 7, 11, 12 -> user
        else -> VIEW_TYPE_ASSISTANT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Types 1, 12 and 0 all use TextHolder, each with its own layout, and 2 uses
        // PendingHolder. getItemViewType returns only 3, 4, 5, 7 or 11 besides those, so the else
        // branch gives every card kind the same list layout.
        return when (viewType) {
            VIEW_TYPE_USER -> TextHolder(inflater.inflate(R.layout.item_msg_receive, parent, false))
            VIEW_TYPE_PENDING -> PendingHolder(inflater.inflate(R.layout.item_msg_pending, parent, false))
            VIEW_TYPE_PREDICTION -> TextHolder(inflater.inflate(R.layout.item_msg_prediction, parent, false))
            VIEW_TYPE_ASSISTANT -> TextHolder(inflater.inflate(R.layout.item_msg_send, parent, false))
            else -> CardHolder(inflater.inflate(R.layout.item_msg_match_list, parent, false))
        }
    }

    /**
     * A full bind goes through the payload overload with an empty list, so both kinds of bind are
     * handled in one place.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(holder, position, ArrayList())

    /** The "refreshMsg" payload updates only the text of a streaming assistant reply. */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val message = messages[position]
        // When any payload is present the row is never fully rebound. Only a first payload of
        // "refreshMsg" on a text row changes something, and any other payload leaves the row as it
        // was.
        if (payloads.isNotEmpty()) {
            if (payloads[0] == "refreshMsg" && holder is TextHolder) holder.updateTextContent(message)
            return
        }
        when (holder) {
            is TextHolder -> holder.bind(message, getItemViewType(position))
            is PendingHolder -> holder.bind(message)
            is CardHolder -> holder.bind(message, getItemViewType(position))
        }
    }

    private fun bindTime(tvTime: TextView, position: Int, message: Message.Payload) {
        // With a previous row at 10:00:00, a row at 10:05:00 is 300000 ms later, which is not more
        // than the gap, so its time is hidden; a row at 10:05:01 shows its time. Position 0 has no
        // previous row and always shows its time.
        if (position > 0 && message.timestamp - messages[position - 1].timestamp <= TIME_GAP_MILLIS) {
            tvTime.visibility = View.GONE
            return
        }
        tvTime.text = DateTimeUtils.extractDateTime(message.timestamp)
        tvTime.visibility = View.VISIBLE
    }

    inner class TextHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtMsg: TextView = itemView.findViewById(R.id.txtMsg)
        private val tvTime: TextView = itemView.findViewById(R.id.tvTime)
        private val imgAvatar: ImageView = itemView.findViewById(R.id.imgAvatar)

        fun bind(message: Message.Payload, viewType: Int) {
            when (viewType) {
                VIEW_TYPE_USER -> {
                    // The user's row loads the app's avatar, with a default picture if loading
                    // fails, and replaces the face codes in the text with their pictures.
                    Glide.with(owner).load(AppConfig.AVATAR_ID).error(R.drawable.svg_default_avatar2).into(imgAvatar)
                    txtMsg.text = StringUtils.getFaceContent(itemView.context, txtMsg, SpannableString(message.msg))
                }
                VIEW_TYPE_PREDICTION -> {
                    imgAvatar.setImageDrawable(AppCompatResources.getDrawable(itemView.context, R.drawable.floating_button))
                    // Every "##" becomes "###" before the Markdown is rendered, so a level-two
                    // heading shows one level smaller; because the replacement runs on any "##", a
                    // "###" becomes "####".
                    Markwon.create(itemView.context).setMarkdown(txtMsg, message.msg.replace("##", "###"))
                }
                else -> {
                    imgAvatar.setImageDrawable(AppCompatResources.getDrawable(itemView.context, R.drawable.floating_button))
                    // Message type 10 is the stored intro: it shows in the current language.
                    if (message.msgType == 10) {
                        txtMsg.text = itemView.context.getString(R.string.s_ai_chat_intro_msg)
                    } else {
                        updateTextContent(message)
                    }
                }
            }
            // The listener consumes every long press on the text and does nothing more.
            txtMsg.setOnLongClickListener { true }
            bindTime(tvTime, bindingAdapterPosition, message)
        }

        /** While the reply streams in the text stays plain; once complete its first link opens. */
        fun updateTextContent(message: Message.Payload) {
            // Unfinished text is set as it is, with no spans, and the movement method is left as
            // it was.
            if (message.inputStatus) {
                txtMsg.text = message.msg
                return
            }
            val spannable = SpannableString(message.msg)
            // Only the first http or https link gets a span, and the match ends at the first
            // character outside the listed set, such as a space. The range's last index is
            // inclusive, so the span ends at last + 1.
            val match = Regex("https?://[\\w\\-._~:/?#\\[\\]@!$&'()*+,;=]+").find(message.msg)
            if (match != null) {
                val url = match.value
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                }, match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ForegroundColorSpan(Color.BLUE), match.range.first, match.range.last + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The movement method is set only when a link is found; a recycled view keeps
                // whatever was set before.
                txtMsg.movementMethod = LinkMovementMethod.getInstance()
            }
            txtMsg.text = spannable
        }
    }

    inner class PendingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvTime: TextView = itemView.findViewById(R.id.tvTime)
        private val imgAvatar: ImageView = itemView.findViewById(R.id.imgAvatar)

        fun bind(message: Message.Payload) {
            imgAvatar.setImageDrawable(AppCompatResources.getDrawable(itemView.context, R.drawable.floating_button))
            bindTime(tvTime, bindingAdapterPosition, message)
        }
    }

    /** A card listing the items the assistant found, with the card adapter of its kind. */
    inner class CardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imgAvatar: ImageView = itemView.findViewById(R.id.imgAvatar)
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)

        fun bind(message: Message.Payload, viewType: Int) {
            imgAvatar.setImageDrawable(AppCompatResources.getDrawable(itemView.context, R.drawable.floating_button))
            // From the sixth item on a list shows collapsed behind an expand row.
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            recyclerView.adapter = when (viewType) {
                VIEW_TYPE_MATCH -> {
                    // The flag is set on the sixth item of the payload itself, so it stays set on
                    // later binds; a list of five or fewer items is unchanged.
                    message.gameModel.getOrNull(5)?.expand = true
                    // Only the found matches are copied into a new list of Any for their adapter;
                    // the other card adapters get the payload's lists themselves.
                    GameModelAdapter(ArrayList<Any>(message.gameModel), fragment)
                }
                VIEW_TYPE_MATCH_RESULT -> {
                    message.gameResultModel.getOrNull(5)?.expand = true
                    MatchResultAdapter(message.gameResultModel, fragment)
                }
                VIEW_TYPE_MATCH_RANK -> {
                    message.rank.getOrNull(5)?.expand = true
                    RankAdapter(message.rank)
                }
                VIEW_TYPE_PLAYER_STAT -> {
                    message.playerStat.getOrNull(5)?.expand = true
                    PlayerStatAdapter(message.playerStat)
                }
                else -> TextLiveAdapter(message.textLive, sportType)
            }
        }
    }
}
