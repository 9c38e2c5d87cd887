package com.tt.tosport.ui.matchdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.response.Message

class MsgListingAdapter(
    private val arrPayout: ArrayList<Message.Payload>,
    private val onMatchListener: MatchListingAdapter.OnMatchListener?,
    private val onMatchResultListener: MatchResultListingAdapter.OnMatchResultListener?,
    private val onMsgListener: OnMsgListener?,
    private val leagueId: String,
    private val nameZd: String = "",
    private val nameKd: String = "",
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks from message rows to the host.
     */
    interface OnMsgListener {
        fun onTextCopy(v: View, text: String)
        fun onDetailClick(leagueId: String)
        fun onLinkClick(url: String)
    }

    private val viewList: List<ConstraintLayout> = ArrayList()
    private val viewList2: List<LinearLayout> = ArrayList()

    /**
     * Each value equals the Message.Payload.user code that selects it in getItemViewType.
     */
    companion object {
        const val VIEW_TYPE_SENDER = 0
        const val VIEW_TYPE_RECEIVER = 1
        const val VIEW_TYPE_PENDING = 2
        const val VIEW_TYPE_MATCH = 3
        const val VIEW_TYPE_MATCH_RESULT = 4
        const val VIEW_TYPE_MATCH_RANK = 5
        const val VIEW_TYPE_MATCH_LINE_UP = 6
        const val VIEW_TYPE_MATCH_PLAYER_STAT = 7
        const val VIEW_TYPE_MATCH_STATISTICS = 8
        const val VIEW_TYPE_MATCH_EVENT_STATISTICS = 9
        const val VIEW_TYPE_MATCH_HISTORY = 10
        const val VIEW_TYPE_LIVE_TEXT = 11
        const val VIEW_TYPE_PREDICTION = 12

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SENDER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_msg_send, parent, false)
                return ViewHolderReceive(view)
            }
            VIEW_TYPE_RECEIVER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_msg_receive, parent, false)
                return ViewHolderSend(view)
            }
            VIEW_TYPE_PENDING -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_msg_pending, parent, false)
                return ViewHolderPending(view)
            }

            VIEW_TYPE_MATCH -> {

                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_msg_match_list, parent, false)
                return ViewHolderMatch(view)
            }

            // Several view types share item_msg_match_list but build different holder classes.
            // Separate view types keep RecyclerView from recycling one holder class into another's
            // row.
            VIEW_TYPE_MATCH_RESULT -> {

                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_msg_match_list, parent, false)
                return ViewHolderMatchResult(view)
            }

            VIEW_TYPE_MATCH_RANK -> {

                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_msg_match_list, parent, false)
                return ViewHolderMatchRank(view)
            }

            VIEW_TYPE_MATCH_LINE_UP -> {

                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_msg_match_line_up, parent, false)
                return ViewHolderMatchLineUp(view)
            }

            VIEW_TYPE_MATCH_PLAYER_STAT -> {

                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_msg_match_list, parent, false)
                return ViewHolderMatchPlayerStat(view)
            }

            VIEW_TYPE_MATCH_STATISTICS -> {

                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_msg_match_statistics, parent, false)
                return ViewHolderMatchStatistics(view)
            }

            VIEW_TYPE_MATCH_EVENT_STATISTICS -> {

                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_msg_match_statistics_event, parent, false)
                return ViewHolderMatchEventStatistics(view)
            }

            VIEW_TYPE_MATCH_HISTORY -> {

                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_msg_match_history_new, parent, false)
                return ViewHolderMatchHistory(view)
            }

            VIEW_TYPE_PREDICTION -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_msg_prediction, parent, false)
                return ViewHolderPrediction(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_msg_match_list, parent, false)
                return ViewHolderTextLive(view)
            }
        }

    }


    /**
     * Passing an empty payload list sends every plain bind down the full-bind path.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, position, ArrayList())
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is read. A non-empty payload list other than "refreshMsg" leaves
        // the holder's current content untouched, and so does "refreshMsg" on any holder that is
        // not a ViewHolderReceive.
        if (payloads.isNotEmpty()) {
            // Partial update: only the text content of a ViewHolderReceive is refreshed
            val prev = payloads[0] as? String
            if (prev == "refreshMsg") {
                when (holder) {
                    is ViewHolderReceive -> {
                        holder.updateTextContent(arrPayout[position])
                    }
                }
            }
        } else {
            when (holder) {
                is ViewHolderSend -> {
                    holder.bindItems(arrPayout[position])
                    // The listener is set again on each bind, replacing the one from the row this
                    // holder showed before. Returning true consumes the long press even when
                    // onMsgListener is null. The text is read from the view at press time.
                    holder.txtMsg.setOnLongClickListener { v ->
                        onMsgListener?.onTextCopy(v, holder.txtMsg.text.toString())
                        true
                    }

                }
                is ViewHolderReceive -> {
                    holder.bindItems(arrPayout[position])
                    holder.txtMsg.setOnLongClickListener { v ->
                        onMsgListener?.onTextCopy(v, holder.txtMsg.text.toString())
                        true
                    }
                }

                is ViewHolderPending -> {
                    holder.bindItems(arrPayout[position])

                }

                is ViewHolderMatch -> holder.bindItems(arrPayout[position])

                is ViewHolderMatchResult -> holder.bindItems(arrPayout[position])

                is ViewHolderMatchRank -> holder.bindItems(arrPayout[position])

                is ViewHolderMatchLineUp -> holder.bindItems(arrPayout[position])

                is ViewHolderMatchPlayerStat -> holder.bindItems(arrPayout[position])

                is ViewHolderMatchStatistics -> holder.bindItems(arrPayout[position])

                is ViewHolderMatchEventStatistics -> holder.bindItems(arrPayout[position])

                is ViewHolderMatchHistory -> holder.bindItems(arrPayout[position])

                is ViewHolderTextLive -> holder.bindItems(arrPayout[position])

                is ViewHolderPrediction -> holder.bindItems(arrPayout[position])

            }
        }
    }

    /**
     * An empty list shows no rows, and no position is ever bound.
     */
    override fun getItemCount(): Int {
        return arrPayout.size
    }

    override fun getItemViewType(position: Int): Int {
        // The row's user value picks its view type. Values 0 to 10 and 12 map to the constant with
        // the same number, while 11 and any unknown value fall back to VIEW_TYPE_LIVE_TEXT.
        return when (arrPayout[position].user) {
            0 -> VIEW_TYPE_SENDER
            1 -> VIEW_TYPE_RECEIVER
            2 -> VIEW_TYPE_PENDING
            3 -> VIEW_TYPE_MATCH
            4 -> VIEW_TYPE_MATCH_RESULT
            5 -> VIEW_TYPE_MATCH_RANK
            6 -> VIEW_TYPE_MATCH_LINE_UP
            7 -> VIEW_TYPE_MATCH_PLAYER_STAT
            8 -> VIEW_TYPE_MATCH_STATISTICS
            9 -> VIEW_TYPE_MATCH_EVENT_STATISTICS
            10 -> VIEW_TYPE_MATCH_HISTORY
            12 -> VIEW_TYPE_PREDICTION
            else -> VIEW_TYPE_LIVE_TEXT
        }

    }

    }
