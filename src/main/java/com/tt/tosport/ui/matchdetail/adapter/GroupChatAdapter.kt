/*
 * Renders live group-chat messages in two row layouts: any message with a nonzero sender uses the
 * incoming layout, and sender 0 uses the outgoing cmd layout. Binding picks the text to show. That
 * is either the raw msg or, when the room language from ReviewStore matches, a translation parsed
 * from the originMsg JSON. The text is prefixed with the sender name and a full-width colon, and
 * spans colour the name. Incoming rows also get a tappable name and an "@AI" highlight. The
 * companion's showUserOptions runs a chain of checks before opening ChatUserOptionDialog for a
 * tapped message.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.moderation.ChatModerationRequest
import app.welberen.applyFaceEmoticons
import app.network.AppConfig
import app.network.ReviewStore
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.dialog.ChatUserOptionDialog
import com.tt.tosport.response.GroupChat
import com.tt.tosport.response.WsMessage
import com.tt.tosport.ui.matchdetail.GroupChatFragment

class GroupChatAdapter(
    val messages: ArrayList<WsMessage.Received1>,
    val fragment: GroupChatFragment
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount() = messages.size
    /**
     * Returns 1 for any nonzero sender and 0 only for sender 0; onCreateViewHolder maps 0 to
     * GroupChatOutgoingViewHolder and 1 to GroupChatIncomingViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (messages[position].sender != 0) {
            1
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_group_chat_cmd_text,
                    parent,
                    false
                )
                GroupChatOutgoingViewHolder(this, view)
            }

            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_group_chat_receive_text,
                    parent,
                    false
                )
                GroupChatIncomingViewHolder(this, view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_group_chat_receive_text,
                    parent,
                    false
                )
                GroupChatIncomingViewHolder(this, view)
            }
        }
    }

    /**
     * Dispatches on the holder class rather than on the view type, so each branch must match what
     * onCreateViewHolder built for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GroupChatIncomingViewHolder) {
            val item = messages[position]
            val tvMessage = holder.itemView.findViewById<TextView>(R.id.tvMsg)
            // A new listener is set on every bind so it refers to this holder; incoming rows pass
            // 2 and outgoing rows pass 1.
            tvMessage.setOnClickListener(
                MatchRowListener(
                    2,
                    holder.adapter,
                    holder
                )
            )
            // Line breaks are flattened to spaces so the text follows the name prefix as one run;
            // this raw text is kept unless a translation is chosen below.
            var msg = item.data!!.msg.replace("\n", " ")
            // Both values are read from ReviewStore on each bind, so a change of room language
            // shows on the next rebind.
            val chatLanguage = ReviewStore.getInstance(holder.itemView.context).get("roomLanguage")
            val myUserId = ReviewStore.getInstance(holder.itemView.context).get("userId")
            var originMsg: GroupChat.MsgLanguage? = null
            // Any parse failure is swallowed and leaves originMsg null, which sends the row down
            // the raw-text path.
            try {
                val sportType = AppConfig.currentSportType
                originMsg = Gson().fromJson(
                    item.data!!.originMsg,
                    GroupChat.MsgLanguage::class.java
                )
            } catch (e: java.lang.Exception) {
            }
            // Raw text is used for the user's own messages, when no room language is set, or when
            // no translations parsed.
            if (item.data!!.foId == myUserId || TextUtils.isEmpty(chatLanguage) || originMsg == null) {
                if (!TextUtils.isEmpty(item.data!!.msg)) {
                    msg = item.data!!.msg.replace("\n", " ")
                }
            } else {

                // Each case swaps in the translation field for that language's display name; a
                // language that matches no case keeps the raw text from above.
                when (chatLanguage) {
                    "English" -> {
                        msg = originMsg.en.replace("\n", " ")
                    }

                    "Español" -> {
                        msg = originMsg.es.replace("\n", " ")
                    }

                    "Português" -> {
                        msg = originMsg.pt.replace("\n", " ")
                    }

                    "हिन्दी" -> {
                        msg = originMsg.hi.replace("\n", " ")
                    }

                    "اردو" -> {
                        msg = originMsg.ur.replace("\n", " ")
                    }

                    "বাংলা" -> {
                        msg = originMsg.bn.replace("\n", " ")
                    }

                    "简体中文" -> {
                        msg = originMsg.zh.replace("\n", " ")
                    }

                    "繁体中文" -> {
                        msg = originMsg.zhTw.replace("\n", " ")
                    }
                }
            }
            // The full-width colon is a single character, so the prefix is always foName.length +
            // 1 characters long.
            val fullMsg = "${item.data!!.foName}：$msg"
            holder.itemView.apply {

                val ssb = SpannableString(fullMsg)
                // The span range 0 until count + 1 covers the name and the colon; for the name
                // "Tom", characters 0–3 are coloured.
                val count = item.data!!.foName.length
                // Other senders' names get color_55daff and the user's own name gets colorMain.
                val colorSpan = ForegroundColorSpan(
                    if (item.data!!.foId != myUserId) {
                        context.resources.getColor(R.color.color_55daff)
                    } else {
                        context.resources.getColor(R.color.colorMain)
                    }
                )
                ssb.setSpan(colorSpan, 0, count + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Covers the same range as the colour span; the LinkMovementMethod set below is
                // what routes taps on it to ChatNameClickSpan.
                val clickableSpan = ChatNameClickSpan(holder.adapter, holder, item, myUserId)
                ssb.setSpan(clickableSpan, 0, count + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Only the first "@AI" is highlighted. Its index in msg is shifted by the prefix:
                // for the name "Tom" and msg "hi @AI", aiIndex 3 gives start 7 and end 10 in
                // "Tom：hi @AI".
                val aiIndex = msg.indexOf("@AI")
                if (aiIndex >= 0) {
                    val start = aiIndex + count + 1
                    val end = start + 3
                    val spanAiTxt = ForegroundColorSpan(Color.parseColor("#4EE541"))
                    ssb.setSpan(spanAiTxt, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                applyFaceEmoticons(context, tvMessage, ssb)
                tvMessage.text = ssb
                // Lets the name span take taps on the name.
                tvMessage.movementMethod = LinkMovementMethod.getInstance()
            }
        } else if (holder is GroupChatOutgoingViewHolder) {
            val item = messages[position]
            val tvMsg = holder.itemView.findViewById<TextView>(R.id.tvMsg)
            tvMsg.setOnClickListener(
                MatchRowListener(
                    1,
                    holder.adapter,
                    holder
                )
            )
            // Both branches set a colour, so a recycled view never keeps the colour of its
            // previous message; aiState 1 gets the dimmed white_50.
            if (item.data?.aiState == 1) {
                tvMsg.setTextColor(holder.itemView.context.resources.getColor(R.color.white_50))
            } else {
                tvMsg.setTextColor(holder.itemView.context.resources.getColor(R.color.white))
            }
            var msg = item.data!!.msg.replace("\n", " ")
            val chatLanguage = ReviewStore.getInstance(holder.itemView.context).get("roomLanguage")
            // Uses the same translation lookup as incoming rows, but without the own-message
            // check.
            var originMsg: GroupChat.MsgLanguage? = null
            try {
                originMsg = Gson().fromJson(
                    item.data!!.originMsg,
                    GroupChat.MsgLanguage::class.java
                )
            } catch (e: java.lang.Exception) {
            }

            if (TextUtils.isEmpty(chatLanguage) || originMsg == null) {
                if (!TextUtils.isEmpty(item.data!!.msg)) {
                    msg = item.data!!.msg.replace("\n", " ")
                }
            } else {
                when (chatLanguage) {
                    "English" -> {
                        msg = originMsg.en.replace("\n", " ")
                    }

                    "Español" -> {
                        msg = originMsg.es.replace("\n", " ")
                    }

                    "Português" -> {
                        msg = originMsg.pt.replace("\n", " ")
                    }

                    "हिन्दी" -> {
                        msg = originMsg.hi.replace("\n", " ")
                    }

                    "اردو" -> {
                        msg = originMsg.ur.replace("\n", " ")
                    }

                    "বাংলা" -> {
                        msg = originMsg.bn.replace("\n", " ")
                    }

                    "简体中文" -> {
                        msg = originMsg.zh.replace("\n", " ")
                    }

                    "繁体中文" -> {
                        msg = originMsg.zhTw.replace("\n", " ")
                    }
                }
            }
            // Unlike incoming rows, there is no clickable name, no "@AI" highlight and no movement
            // method here.
            val s = "${item.data!!.foName}：$msg"
            holder.itemView.apply {

                val ssb = SpannableString(s)
                val count = item.data!!.foName.length
                // The name and colon always take the same fixed colour that incoming rows use for
                // "@AI".
                val colorSpan = ForegroundColorSpan(Color.parseColor("#4EE541"))
                ssb.setSpan(colorSpan, 0, count + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                applyFaceEmoticons(context, tvMsg, ssb)
                tvMsg.text = ssb
            }
        }
    }

    companion object {

        /**
         *  展示操作弹窗
         *
         * @param holder
         */
        fun showUserOptions(adapter: GroupChatAdapter, holder: RecyclerView.ViewHolder) {
            // Each failed check returns silently, so no dialog and no message appear when a guard
            // stops the call.
            if (!AppConfig.loggedIn) return

            // NO_POSITION means the holder is no longer bound to an item, for example after
            // removal.
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return

            // getOrNull covers the list shrinking between the bind and the tap.
            val messageItem = adapter.messages.getOrNull(position)
            if (messageItem == null) return

            val fragment = adapter.fragment
            // 一系列业务条件检查
            if (!AppConfig.loggedIn || messageItem.data.foId == fragment.currentUserId) return

            val chatModeration = fragment.chatModeration
            val chatModerationState = chatModeration.moderation.state.value
            if (chatModerationState.isSubmitting) return

            // show() commits a fragment transaction, which throws once the manager has saved its
            // state.
            if ( fragment.parentFragmentManager.isStateSaved) return

            val factory = ChatModerationRequest.factory
            // The dialog opens only if the factory yields a report id or a block id for this
            // message.
            val report = factory.reportMessageId(messageItem.data, fragment.currentUserId) != null
            val block = factory.blockUserId(messageItem.data, fragment.currentUserId) != null

            if (!report && !block) return

            val existingDialog = fragment.userOptionDialog
            // This guard stops a quick double tap from stacking a second dialog over one that is
            // already added.
            if (existingDialog?.isAdded == true) return

            // 创建并显示新对话框
            val dialog = ChatUserOptionDialog(messageItem, fragment)
            // The dialog is stored before show() so that the next call's isAdded check sees it.
            fragment.userOptionDialog = dialog
            dialog.show(fragment.parentFragmentManager, "ChatUserOptionDialog")
        }
    }
}
