/*
 * Renders live group-chat messages in a RecyclerView, using one of two row layouts chosen by each
 * message's sender field. getItemViewType maps sender 0 to a command row and any other sender to a
 * receive row. onCreateViewHolder inflates the matching layout, and onBindViewHolder dispatches by
 * holder class. Both holders pick the text to show from a JSON translation table in originMsg
 * according to the stored "roomLanguage" preference, colour the sender-name prefix and pass the
 * result through StringUtils.getFaceContent. Taps on the text view reach the OnGroupChatUserClick
 * callback only when AppConfig.isLoggedIn() is true.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.response.GroupChat
import com.tt.tosport.response.WsMessage
import app.network.AppConfig
import com.tt.tosport.util.SharedPreferencesUtil
import com.tt.tosport.util.StringUtils

class GroupChatMsgListAdapter(private val dataList : ArrayList<WsMessage.Received1>,
                              private val onGroupChatUserClick : OnGroupChatUserClick) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    companion object {
        const val MSG_CMD_TEXT = 0
        const val MSG_RECEIVE_TEXT = 1
    }

    /**
     * Receives the whole message of the row that was tapped.
     */
    interface OnGroupChatUserClick{
        fun onUserClick(user: WsMessage.Received1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return  when (viewType) {
            MSG_CMD_TEXT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_group_chat_cmd_text, parent, false);
                ViewHolderCmdMsg(view)
            }
            MSG_RECEIVE_TEXT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_group_chat_receive_text, parent, false);
                ViewHolderReceive(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_group_chat_receive_text, parent, false);
                ViewHolderReceive(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class, so the holder created for a view type decides which bind
        // logic runs for that position.
        when (holder) {
            is ViewHolderReceive -> {
                val item = dataList[position]
                holder.bindItems(item,position)
            }
            is ViewHolderCmdMsg -> {
                val item = dataList[position]
                holder.bindItems(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ViewHolderCmdMsg(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(result: WsMessage.Received1) {
            val tvMsg = itemView.findViewById<TextView>(R.id.tvMsg)
            // Set again on every bind, replacing the previous item's listener; it reads the
            // holder's position at click time rather than a captured index.
            tvMsg.setOnClickListener {
                if (AppConfig.isLoggedIn()) {
                    onGroupChatUserClick.onUserClick(dataList[position])
                }
            }
            // AI-state messages (aiState 1) are drawn in the dimmer white_50 colour.
            if (result.data.aiState == 1) {
                tvMsg.setTextColor(itemView.context.resources.getColor(R.color.white_50))
            } else {
                tvMsg.setTextColor(itemView.context.resources.getColor(R.color.white))
            }
            // Untranslated fallback, with newlines turned into spaces as in every branch below.
            var msg = result.data.msg.replace("\n", " ")
            val lang = SharedPreferencesUtil.getInstance(itemView.context)
                .getIndex("roomLanguage")
            var msgLanguage: GroupChat.MsgLanguage? = null
            // A missing or malformed originMsg leaves msgLanguage null, which skips translation
            // instead of failing the bind.
            try {
                msgLanguage = Gson().fromJson(result.data.originMsg, GroupChat.MsgLanguage::class.java)
            } catch (_: Exception) {

            }
            // Translation needs both a stored language name and a parsed table; a name not listed
            // below keeps the fallback text.
            if (!TextUtils.isEmpty(lang) && msgLanguage != null) {
                when (lang) {
                    "English" -> {
                        msg = msgLanguage.en.replace("\n", " ")
                    }
                    "简体中文" -> {
                        msg = msgLanguage.zh.replace("\n", " ")
                    }
                    "繁体中文" -> {
                        msg = msgLanguage.zhTw.replace("\n", " ")
                    }
                    "বাংলা" -> {
                        msg = msgLanguage.bn.replace("\n", " ")
                    }
                    "Español" -> {
                        msg = msgLanguage.es.replace("\n", " ")
                    }
                    "हिन्दी" -> {
                        msg = msgLanguage.hi.replace("\n", " ")
                    }
                    "اردو" -> {
                        msg = msgLanguage.ur.replace("\n", " ")
                    }
                    "Português" -> {
                        msg = msgLanguage.pt.replace("\n", " ")
                    }
                }
            } else if (!TextUtils.isEmpty(result.data.msg)) {
                msg = result.data.msg.replace("\n", " ")
            }
            // The full-width colon joins name and text, so the name span must cover foName.length
            // + 1 characters.
            val msgStr = SpannableString(result.data.foName + "：$msg")
            val fontName = result.data.foName.length
            val nameSpan = ForegroundColorSpan(Color.parseColor("#4EE541"))
            // For foName "Ann" (length 3) the span is 0 to 4 and colours "Ann：".
            msgStr.setSpan(nameSpan, 0, fontName + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            tvMsg.text = StringUtils.getFaceContent(itemView.context, tvMsg, msgStr)
        }
    }

    inner class ViewHolderReceive(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(result: WsMessage.Received1,position: Int) {
            val tvMsg = itemView.findViewById<TextView>(R.id.tvMsg)
            tvMsg.setOnClickListener {
                if (AppConfig.isLoggedIn()) {
                    // Uses the position passed to bindItems, so a click resolves to the index the
                    // row had when it was last bound.
                    onGroupChatUserClick.onUserClick(dataList[position])
                }
            }
            var msg = result.data.msg.replace("\n", " ")
            val lang = SharedPreferencesUtil.getInstance(itemView.context)
                .getIndex("roomLanguage")
            // Compared with foId to tell the logged-in user's own messages from other people's.
            val loginUserId = SharedPreferencesUtil.getInstance(itemView.context)
                .getIndex("userId")
            var msgLanguage: GroupChat.MsgLanguage? = null
            try {
                AppConfig.lang
                msgLanguage = Gson().fromJson(result.data.originMsg, GroupChat.MsgLanguage::class.java)
            } catch (_: Exception) {

            }
            // The user's own messages are never translated; only others' messages follow
            // roomLanguage.
            if (result.data.foId != loginUserId && !TextUtils.isEmpty(lang) && msgLanguage != null) {
                when (lang) {
                    "English" -> {
                        msg = msgLanguage.en.replace("\n", " ")
                    }
                    "简体中文" -> {
                        msg = msgLanguage.zh.replace("\n", " ")
                    }
                    "繁体中文" -> {
                        msg = msgLanguage.zhTw.replace("\n", " ")
                    }
                    "বাংলা" -> {
                        msg = msgLanguage.bn.replace("\n", " ")
                    }
                    "Español" -> {
                        msg = msgLanguage.es.replace("\n", " ")
                    }
                    "हिन्दी" -> {
                        msg = msgLanguage.hi.replace("\n", " ")
                    }
                    "اردو" -> {
                        msg = msgLanguage.ur.replace("\n", " ")
                    }
                    "Português" -> {
                        msg = msgLanguage.pt.replace("\n", " ")
                    }
                }
            } else if (!TextUtils.isEmpty(result.data.msg)) {
                msg = result.data.msg.replace("\n", " ")
            }
            val msgStr = SpannableString(result.data.foName + "：$msg")
            val fontName = result.data.foName.length

            //group Chat   name
            val nameSpan = ForegroundColorSpan(
                if (result.data.foId != loginUserId) {
                    // Other senders' names use color_55daff, the user's own name uses colorMain.
                    itemView.context.resources.getColor(R.color.color_55daff)
                } else {
                    itemView.context.resources.getColor(R.color.colorMain)
                }
            )

            msgStr.setSpan(nameSpan, 0, fontName + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The name and colon also act as a link to the same callback; unlike the row listener,
            // this path has no login check.
            msgStr.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onGroupChatUserClick.onUserClick(dataList[position])
                }

                // Replaces the default link look: no underline, and the same colour the name span
                // chose.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = if (result.data.foId != loginUserId) {
                        itemView.context.resources.getColor(R.color.color_55daff)
                    } else {
                        itemView.context.resources.getColor(R.color.colorMain)
                    }
                }
            }, 0, fontName + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            //@AI
            val highLightSpan: ForegroundColorSpan
            val fontAt = "@AI"
            // Only the first "@AI" in the message text is highlighted.
            val atStartPos = msg.indexOf(fontAt)
            if (atStartPos >= 0) {
                // Shifts the index from msg into msgStr past the name and colon; for name "Bo" and
                // msg "hi @AI", index 3 becomes 6 and the span covers 6 to 9.
                val startPos: Int = (atStartPos + fontName + 1)
                val endPos: Int = (startPos + fontAt.length)
                highLightSpan = ForegroundColorSpan(Color.parseColor("#4EE541"))
                msgStr.setSpan(highLightSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // The spanned string goes through getFaceContent, so the colour and click spans set
            // above are applied before the text reaches the view.
            tvMsg.text = StringUtils.getFaceContent(itemView.context, tvMsg, msgStr)
        }
    }

    override fun getItemViewType(position: Int)  : Int{

        // Sender 0 selects the command layout; every other value, including negatives, selects the
        // receive layout.
        return if(dataList[position].sender !=0 ){
            MSG_RECEIVE_TEXT
        }else{
            MSG_CMD_TEXT
        }
    }

}
