/*
 * Binds a chat-style list of Message.Payload items on the match detail screen, picking a row
 * layout and a holder from each item's user value. getItemViewType turns user into a VIEW_TYPE_*
 * constant and onCreateViewHolder turns that constant into a holder. onBindViewHolder then passes
 * arrPayout[position] to that holder's bindItems, unless the first payload is the string
 * refreshMsg, which only rewrites the text of a ViewHolderReceive. Several holders set up a new
 * nested RecyclerView adapter on every bind. The lineup holder builds number badges and event
 * icons over ivLinUpBg with ConstraintSet, and the history holder filters past matches and works
 * out rates from them. The lineup builders share the viewList and viewList2 fields and address
 * them by index, and the chat holders compare each timestamp with the previous item in arrPayout
 * to decide whether a time label is shown.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.response.Message
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import com.tt.tosport.response.LineUp
import com.tt.tosport.util.DensityUtils
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.tt.tosport.response.MatchSearch
import com.tt.tosport.util.DensityUtils.dpToPxInt
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import com.tt.tosport.databinding.ItemMsgMatchHistoryNewBinding
import com.tt.tosport.response.MessageStream
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import android.content.Context
import com.tt.tosport.response.MatchResult
import com.tt.tosport.response.RankResult
import app.network.AppConfig
import com.tt.tosport.util.DateTimeUtils
import com.tt.tosport.util.MatchUtils
import io.noties.markwon.Markwon
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.ext.tables.TableTheme
import android.graphics.Color
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.AppCompatTextView
import com.tt.tosport.util.StringUtils
import java.util.ArrayList

/**
 * The adapter holds arrPayout by reference and reads it by position on every bind and in
 * getItemViewType, so that list has to stay in step with the notify calls made on this adapter.
 * nameZd and nameKd default to empty strings and are compared with team names in the history
 * filters and statistics. leagueId may be empty: that turns the event statistics detail tap into a
 * no-op, and history filtering compares against "0" instead.
 */
class MsgListingAdapter(
    private val arrPayout: ArrayList<Message.Payload>,
    private val onMatchListener: MatchListingAdapter.OnMatchListener?,
    private val onMatchResultListener: MatchResultListingAdapter.OnMatchResultListener?,
    val onMsgListener: OnMsgListener?,
    private val leagueId: String,
    private val nameZd: String = "",
    private val nameKd: String = "",
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks from rows to the hosting screen. onMsgListener is nullable and every call site in
     * this adapter uses a safe call, so with a null listener the event is dropped. In the history
     * row, a null listener also hides fShowDetail.
     */
    interface OnMsgListener {
        /**
         * Receives the long-pressed view and txtMsg's text at the moment of the press, converted
         * to a plain String. It is called from both ViewHolderSend and ViewHolderReceive rows.
         */
        fun onTextCopy(v: View, text: String)
        /**
         * Invoked from the match history row with the adapter's own leagueId, not with a value
         * taken from the message being shown.
         */
        fun onDetailClick(leagueId: String)
        fun onLinkClick(url: String)
    }


    /**
     * Each constant equals the user value that getItemViewType maps to it, so user values 0 to 10
     * and 12 pass through unchanged as view types.
     */
    companion object {
        /**
         * Rows of this type are inflated from item_msg_send but bound by ViewHolderReceive, which
         * is also the only holder that reacts to the refreshMsg partial update.
         */
        const val VIEW_TYPE_SENDER = 0
        /**
         * Rows of this type are inflated from item_msg_receive and bound by ViewHolderSend, which
         * loads the AppConfig avatar and runs the text through StringUtils.getFaceContent.
         */
        const val VIEW_TYPE_RECEIVER = 1
        const val VIEW_TYPE_PENDING = 2
        /**
         * Types 3, 4, 5 and 7 and the fallback all inflate item_msg_match_list. The holders differ
         * only in which nested adapter they put into its recyclerView.
         */
        const val VIEW_TYPE_MATCH = 3
        const val VIEW_TYPE_MATCH_RESULT = 4
        const val VIEW_TYPE_MATCH_RANK = 5
        const val VIEW_TYPE_MATCH_LINE_UP = 6
        const val VIEW_TYPE_MATCH_PLAYER_STAT = 7
        const val VIEW_TYPE_MATCH_STATISTICS = 8
        const val VIEW_TYPE_MATCH_EVENT_STATISTICS = 9
        const val VIEW_TYPE_MATCH_HISTORY = 10
        /**
         * getItemViewType returns this value for user 11 and for any user value it does not list.
         * onCreateViewHolder has no branch for it and builds a ViewHolderTextLive in its else
         * branch.
         */
        const val VIEW_TYPE_LIVE_TEXT = 11
        /**
         * 12 is mapped explicitly even though 11 is not, so prediction rows never land in the
         * fallback branch.
         */
        const val VIEW_TYPE_PREDICTION = 12

    }


    /**
     * Every branch inflates its layout with attachToRoot false, because RecyclerView attaches item
     * views itself. Every branch also returns from inside the when, so the outer when never
     * produces a value of its own.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SENDER -> {
                // parent is passed only so the inflated root gets layout params suited to the
                // RecyclerView; with false the view is not added to parent here.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_msg_send, parent, false)
                // The send layout gets the receive holder. onBindViewHolder therefore handles
                // these rows as ViewHolderReceive, including long-press copy and the refreshMsg
                // partial update.
                return ViewHolderReceive(view)
            }
            VIEW_TYPE_RECEIVER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_msg_receive, parent, false)
                // The receive layout gets the send holder. Its bind loads AppConfig.AVATAR_ID into
                // the avatar and shows the face-converted message text.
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
                // ViewHolderMatch looks up imgAvatar and recyclerView in this shared layout and
                // fills the list with a MatchListingAdapter.
                return ViewHolderMatch(view)
            }

            VIEW_TYPE_MATCH_RESULT -> {

                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_msg_match_list, parent, false)
                // Same layout as VIEW_TYPE_MATCH. Only the nested adapter set during bind differs.
                return ViewHolderMatchResult(view)
            }

            VIEW_TYPE_MATCH_RANK -> {

                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_msg_match_list, parent, false)
                // Same shared layout again; ViewHolderMatchRank puts a MatchRankListingAdapter
                // into its recyclerView.
                return ViewHolderMatchRank(view)
            }

            VIEW_TYPE_MATCH_LINE_UP -> {

                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_msg_match_line_up, parent, false)
                // This layout must contain conParent and ivLinUpBg, which ViewHolderMatchLineUp
                // passes to createZdPlayerLayout2 and createKdPlayerLayout2 to build the player
                // rows.
                return ViewHolderMatchLineUp(view)
            }

            VIEW_TYPE_MATCH_PLAYER_STAT -> {

                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_msg_match_list, parent, false)
                // Shared list layout, later filled with MatchPlayerStatListingAdapter.
                return ViewHolderMatchPlayerStat(view)
            }

            VIEW_TYPE_MATCH_STATISTICS -> {

                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_msg_match_statistics, parent, false)
                // This layout must hold the fourteen statistic TextViews that
                // ViewHolderMatchStatistics looks up by id.
                return ViewHolderMatchStatistics(view)
            }

            VIEW_TYPE_MATCH_EVENT_STATISTICS -> {

                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_msg_match_statistics_event, parent, false)
                // This layout carries the two team flags and names, a detail button and a nested
                // list of event rows.
                return ViewHolderMatchEventStatistics(view)
            }

            VIEW_TYPE_MATCH_HISTORY -> {

                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_msg_match_history_new, parent, false)
                // This layout must contain includeMatchHistory, which the holder's lazy binding
                // looks up on first use.
                return ViewHolderMatchHistory(view)
            }

            VIEW_TYPE_PREDICTION -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_msg_prediction, parent, false)
                // Prediction rows render their message as Markdown with table support through
                // Markwon.
                return ViewHolderPrediction(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_msg_match_list, parent, false)
                // Fallback for VIEW_TYPE_LIVE_TEXT and any unknown type. It reuses
                // item_msg_match_list with a MatchTextLiveListingAdapter.
                return ViewHolderTextLive(view)
            }
        }

    }


    /**
     * Forwards to the payload overload with an empty list, which always takes the full-bind path
     * below.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, position, ArrayList())
    }

    /**
     * RecyclerView calls this overload with the payloads collected from notifyItemChanged calls.
     * An empty list asks for a full bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only payloads[0] is examined; any later payloads in the same list are ignored.
        if (payloads.isNotEmpty()) {
            // Partial update: only the text content of a ViewHolderReceive is refreshed
            val prev = payloads[0] as? String
            // If the first payload is anything other than the string refreshMsg, the row is left
            // as it was, because no full bind runs on this branch.
            if (prev == "refreshMsg") {
                // Holders other than ViewHolderReceive receive nothing for refreshMsg.
                when (holder) {
                    is ViewHolderReceive -> {
                        // updateTextContent rewrites txtMsg only. The avatar and the time label
                        // keep whatever the last full bind set.
                        holder.updateTextContent(arrPayout[position])
                    }
                }
            }
        } else {
            // Full bind: each holder reads arrPayout[position] itself. Any holder class not listed
            // here would stay unbound.
            when (holder) {
                is ViewHolderSend -> {
                    // The long-press listener is attached after bindItems on every bind, replacing
                    // the one left from the position this holder showed before.
                    holder.bindItems(arrPayout[position])
                    // The text is read from holder.txtMsg when the press happens, not from the
                    // payload. The copied text is therefore what is displayed, for example the
                    // output of StringUtils.getFaceContent.
                    holder.txtMsg.setOnLongClickListener { v ->
                        onMsgListener?.onTextCopy(v, holder.txtMsg.text.toString())
                        // Returning true marks the long press as handled, so no other long-click
                        // handling runs on txtMsg.
                        true
                    }

                }
                is ViewHolderReceive -> {
                    holder.bindItems(arrPayout[position])
                    // Because the label is read at press time, the copied text may be the intro
                    // string shown for msgType 10, or text written later by updateTextContent.
                    holder.txtMsg.setOnLongClickListener { v ->
                        onMsgListener?.onTextCopy(v, holder.txtMsg.text.toString())
                        true
                    }
                }

                is ViewHolderPending -> {
                    // Pending rows get no long-press listener and no payload handling.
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
     * Uses the live size of the shared list; the adapter keeps no count of its own.
     */
    override fun getItemCount(): Int {
        return arrPayout.size
    }

    /**
     * Example: user 6 gives VIEW_TYPE_MATCH_LINE_UP, while user 11 or 42 both give
     * VIEW_TYPE_LIVE_TEXT.
     */
    override fun getItemViewType(position: Int): Int {
        // Indexing arrPayout here assumes position lies inside the list RecyclerView was last
        // notified about; a list that shrank without a notify call throws
        // IndexOutOfBoundsException.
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
            // 12 is the only value above 10 that has its own view type.
            12 -> VIEW_TYPE_PREDICTION
            else -> VIEW_TYPE_LIVE_TEXT
        }

    }


    /**
     * Per-player wrapper views from the most recent createZdPlayerLayout or createKdPlayerLayout
     * call, in the order of the player list. The formation branches address players only as
     * viewList[0] to viewList[10]. Because both methods share this field, each call clears it
     * before filling it.
     */
    private val viewList = mutableListOf<ConstraintLayout>()

    // Adds one view per player to conParent and places the views on the pitch image
    // according to the formation.
    private fun createZdPlayerLayout(
        list: ArrayList<LineUp.ZdLineUps>,
        formation: String,
        conParent: ConstraintLayout,
        ivLinUpBg: ImageView
    ) {
        // Cleared first so that index 0 is this call's first player and not a view left from an
        // earlier build.
        viewList.clear()
        // Twelve children is treated as the first child plus eleven wrappers from a previous
        // build. Any other child count removes nothing, and earlier wrappers stay in conParent.
        if (conParent.childCount == 12) {
            // Removes children 1 to 11 and keeps the child at index 0.
            conParent.removeViews(1, 11)
        }
        // Each player becomes one wrapper. The order of list decides the slot, because the
        // formation branches place wrappers purely by index.
        for (ups in list) {
            // The wrapper holds the shirt number and any event icons, so that the ConstraintSet
            // below moves them as one unit.
            val constraintLayout = ConstraintLayout(conParent.context)
            // WRAP_CONTENT lets the wrapper size itself to the 24dp number badge plus any icons
            // hanging off it.
            val p = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            // Added to viewList before addView, so viewList[i] always corresponds to list[i].
            viewList.add(constraintLayout)
            // ConstraintSet refers to views only by id, so each wrapper needs its own generated
            // id.
            constraintLayout.id = View.generateViewId()
            // Added before the ConstraintSet is cloned, so the clone below already knows this
            // wrapper.
            conParent.addView(constraintLayout, p)
            // Type 0 selects the home number background in createNumberText.
            createNumberText(0, ups.shirtNumber, constraintLayout)
            // The safe call treats a null event list the same as an empty one: either way no icons
            // are built.
            if (ups.events?.isNotEmpty() == true) {
                // events!! is reached only after the null check in the condition above.
                createEventLayout(ups.events!!, constraintLayout)
            }
        }
        // A fresh set is filled from the parent's current state and written back once, at the end
        // of the method.
        val set = ConstraintSet()
        // clone copies the constraints of every current child, including child 0 and the wrappers
        // just added. applyTo at the end therefore keeps every constraint not touched here.
        set.clone(conParent)
        // The formation string must match exactly; an unknown string leaves every wrapper without
        // position constraints. Every branch reads viewList[0] through viewList[10], so with fewer
        // than eleven players any matching branch throws IndexOutOfBoundsException.
        when (formation) {
            "4-4-2" -> {
                // After index 0, the rows take the digits of the formation from bottom to top:
                // here 4 (indices 1–4), 4 (5–8) and 2 (9, 10). Index 0 is the lowest slot, with
                // its bottom 24dp above the bottom of ivLinUpBg.
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // Constraining both START and END of index 0 to ivLinUpBg with zero margin centres
                // it horizontally over the image.
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // Indices 1 to 4 form the row directly above index 0. CHAIN_PACKED groups the four
                // wrappers together at the centre instead of spreading gaps between them.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_PACKED
                )
                // Index 1 carries the vertical position of its row. Its top goes to the bottom of
                // index 5 and its bottom to the top of index 0, so the row sits between the row
                // above and the single view below.
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                // Besides the chain's LEFT/RIGHT links, each row member gets START/END links: the
                // outer members to ivLinUpBg and the inner ones to their neighbours.
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                // Indices 2, 3 and 4 copy the top and bottom of index 1, so the whole row stays on
                // one line and moves with it.
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)
                // Indices 5 to 8 form the next row. CHAIN_SPREAD distributes the free width evenly
                // around the four wrappers.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id, viewList[7].id, viewList[8].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 5 leads this row vertically: above it is index 9 of the top row, below it
                // is index 1.
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                set.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                // Indices 6, 7 and 8 align their top and bottom with index 5 and chain
                // horizontally to each other and to ivLinUpBg.
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                set.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                set.connect(viewList[8].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[8].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)
                // The last two indices form the top row, spread across the width.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 9's top is held 24dp below the top of ivLinUpBg. This is the upper end of
                // the vertical stack, matching the 24dp lower anchor on index 0.
                set.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // The outer START of index 9 goes to ivLinUpBg and its END to index 10, closing
                // the pair horizontally.
                set.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                // This connect overload takes no margin argument and behaves like the zero-margin
                // calls around it.
                set.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                set.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "4-3-3" -> {
                // 4-3-3: after index 0 come a row of 4 (indices 1–4), a row of 3 (5–7) and a row
                // of 3 (8–10). Index 0 is anchored 24dp above the bottom of ivLinUpBg.
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // Indices 1 to 4 spread across the width; unlike 4-4-2, this row is not packed.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 1's top links to the bottom of index 6, the middle view of the three-wide
                // row above. Its bottom links to index 0.
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)
                // Indices 5, 6 and 7 form the middle row, spread evenly.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id, viewList[7].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 5 hangs between the bottom of index 9 above and the top of index 1 below.
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                set.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                set.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                // Indices 8, 9 and 10 form the top row.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 8 carries the top anchor, 24dp below the top of ivLinUpBg; indices 9 and
                // 10 follow its top and bottom.
                set.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                // The connect call without a margin argument is equivalent to margin 0, the same
                // as for index 10 below.
                set.connect(viewList[9].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP)
                set.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)
                set.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                set.connect(viewList[10].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP)
                set.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "4-1-4-1" -> {
                // 4-1-4-1: rows of 4 (1–4), 1 (5), 4 (6–9) and 1 (10) stacked above index 0, which
                // sits 24dp above the bottom of ivLinUpBg.
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // Indices 1 to 4 spread across the lowest row above index 0.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 1 is held between the single index 5 above and index 0 below.
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)
                // Index 5 stands alone: its top links to index 6, its bottom to index 1, and
                // START/END to ivLinUpBg centre it.
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[5].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // Indices 6 to 9 form the row above index 5, spread evenly.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[6].id, viewList[7].id, viewList[8].id, viewList[9].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 6 leads this row vertically between index 10 above and index 5 below.
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[10].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                set.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)
                set.connect(viewList[8].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                set.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)
                set.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                set.connect(viewList[9].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                set.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[9].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)
                // Index 10 stands alone at the top, 24dp below the top of ivLinUpBg.
                set.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // Both horizontal sides of index 10 go to ivLinUpBg, centring it.
                set.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }
            "4-1-2-3" -> {
                // 4-1-2-3: rows of 4 (1–4), 1 (5), 2 (6–7) and 3 (8–10) above index 0.
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // The row of four, spread evenly.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 1 hangs between index 5 above and index 0 below.
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)
                // Index 5's top links to the bottom of index 7, the second view of the pair above;
                // it is centred horizontally on ivLinUpBg.
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[5].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // Indices 6 and 7 form a spread pair.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[6].id, viewList[7].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 6 leads the pair vertically: its top goes to index 8 of the top row, its
                // bottom to index 5.
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                set.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // Indices 8 to 10 form the top row, spread evenly.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 8 carries the top anchor, 24dp below the top of ivLinUpBg.
                set.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                set.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[9].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                set.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                set.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)
                // Index 10 aligns only its top with index 8. With same-height wrappers this lines
                // the row up as a bottom link would.
                set.connect(viewList[10].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                set.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "4-2-1-3" -> {
                // 4-2-1-3: rows of 4 (1–4), 2 (5–6), 1 (7) and 3 (8–10) above index 0.
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // The row of four, spread evenly.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)
                // Indices 5 and 6 are packed together, and the 60dp START margin on index 6 below
                // keeps them apart within the packed group.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id),
                    null,
                    ConstraintSet.CHAIN_PACKED
                )
                // Index 5 hangs between index 7 above and index 1 below; index 6 copies its top
                // and bottom.
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // The 60dp margin between index 5's END and index 6's START sets the gap inside
                // the packed pair; it is converted with dpToPxInt for the screen density.
                set.connect(
                    viewList[6].id,
                    ConstraintSet.START,
                    viewList[5].id,
                    ConstraintSet.END,
                    DensityUtils.dpToPxInt(conParent.context, 60f)
                )
                // Index 7 stands alone, centred on ivLinUpBg, between index 8 above and index 6
                // below.
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.TOP, 0)
                set.connect(viewList[7].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // Indices 8 to 10 form the top row, packed at the centre rather than spread.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_PACKED
                )
                // Index 8 takes the top anchor; indices 9 and 10 follow it in the packed chain.
                set.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                set.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[9].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                set.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                set.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                set.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "4-2-2-2" -> {
                // 4-2-2-2: rows of 4 (1–4) and 2 (5–6), then two pairs above them. Those upper
                // pairs are aligned in columns with the 5–6 pair instead of being chained.
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)
                // Indices 5 and 6 are packed with a 60dp gap between them, like the pair in
                // 4-2-1-3.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id),
                    null,
                    ConstraintSet.CHAIN_PACKED
                )
                // Index 5 hangs between index 7 above and index 1 below.
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // A 60dp gap from the END of index 5 to the START of index 6.
                set.connect(
                    viewList[6].id,
                    ConstraintSet.START,
                    viewList[5].id,
                    ConstraintSet.END,
                    DensityUtils.dpToPxInt(conParent.context, 60f)
                )
                // Index 7's top links to index 9 and its bottom to index 5, so it sits between the
                // top pair and the 5–6 pair.
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.TOP, 0)
                // Index 7 gets only a START link, to the START of index 5, so it lines up in a
                // column above index 5 instead of being chained.
                set.connect(viewList[7].id, ConstraintSet.START, viewList[5].id, ConstraintSet.START, 0)
                set.connect(viewList[8].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.TOP, 0)
                set.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[7].id, ConstraintSet.BOTTOM, 0)
                // Index 8 copies index 7 vertically and lines up with the START of index 6,
                // forming the right-hand column.
                set.connect(viewList[8].id, ConstraintSet.START, viewList[6].id, ConstraintSet.START, 0)
                // Index 9 takes the top anchor, 24dp below the top of ivLinUpBg, and has no bottom
                // link, so it stays at the top.
                set.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // Index 9 starts where index 5 starts, continuing the left column to the top.
                set.connect(viewList[9].id, ConstraintSet.START, viewList[5].id, ConstraintSet.START, 0)
                set.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                set.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                // Index 10 copies index 9 vertically and starts where index 6 starts, completing
                // the right column.
                set.connect(viewList[10].id, ConstraintSet.START, viewList[6].id, ConstraintSet.START, 0)
            }
            "4-2-3-1" -> {
                // 4-2-3-1: rows of 4 (1–4), 2 (5–6), 3 (7–9) and 1 (10) above index 0.
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)
                // Indices 5 and 6 are spread evenly; here there is no 60dp margin between them.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 5 hangs between index 7 above and index 1 below.
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                // Indices 7 to 9 form the row of three, spread evenly.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[7].id, viewList[8].id, viewList[9].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 7 hangs between the single index 10 above and index 5 below.
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[10].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[7].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)
                set.connect(viewList[8].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.TOP, 0)
                set.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[7].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                set.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)
                set.connect(viewList[9].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.TOP, 0)
                set.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[7].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[9].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)
                // Index 10 stands alone at the top, 24dp below the top of ivLinUpBg and centred
                // horizontally.
                set.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }
            "4-3-1-2" -> {
                // 4-3-1-2: rows of 4 (1–4), 3 (5–7), 1 (8) and 2 (9–10) above index 0.
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)
                // Indices 5 to 7 form the row of three above the row of four.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id, viewList[7].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 5 hangs between the single index 8 above and index 1 below; index 1 itself
                // links up to index 6.
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                set.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                set.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                // Index 8 stands alone, centred on ivLinUpBg, between index 9 above and index 5
                // below.
                set.connect(viewList[8].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[8].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // Indices 9 and 10 form the top pair, spread evenly.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 9 carries the top anchor; index 10 follows its top and bottom.
                set.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                set.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                set.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "5-3-2" -> {
                // 5-3-2: a row of five (1–5) directly above index 0, then rows of 3 (6–8) and 2
                // (9–10).
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // All five of indices 1 to 5 are in one spread chain. Example: on a 300px-wide
                // parent, five 30px wrappers leave 150px, which CHAIN_SPREAD splits into six equal
                // 25px gaps.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id, viewList[5].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 1's top links to index 6, the first view of the row of three.
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                set.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[5].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)
                // Indices 6 to 8 form the row of three, spread evenly.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[6].id, viewList[7].id, viewList[8].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 6 hangs between index 9 above and index 1 below.
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                set.connect(viewList[8].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                set.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[8].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)
                // Indices 9 and 10 form the top pair.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 9 carries the 24dp top anchor.
                set.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                set.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                set.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "5-4-1" -> {
                // 5-4-1: rows of 5 (1–5), 4 (6–9) and 1 (10) above index 0.
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // The five-wide row, spread evenly, as in 5-3-2.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id, viewList[5].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                set.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[5].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)
                // Indices 6 to 9 form the row of four.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[6].id, viewList[7].id, viewList[8].id, viewList[9].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 6 hangs between the single index 10 above and index 1 below.
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[10].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                set.connect(viewList[8].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                set.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)
                set.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                set.connect(viewList[9].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                set.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[9].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)
                // Index 10 stands alone at the top, centred.
                set.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }
            "4-5-1" -> {
                // 4-5-1: rows of 4 (1–4), 5 (5–9) and 1 (10) above index 0.
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)
                // Indices 5 to 9 form the five-wide row.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id, viewList[7].id, viewList[8].id, viewList[9].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 5 hangs between index 10 above and index 1 below; index 1 links up to
                // index 6 of this row.
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[10].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                set.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                set.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                set.connect(viewList[8].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                set.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)
                set.connect(viewList[9].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[9].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)
                // Index 10 stands alone at the top, 24dp below the top of ivLinUpBg.
                set.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }
            "3-3-1-3" -> {
                // 3-3-1-3: rows of 3 (1–3), 3 (4–6), 1 (7) and 3 (8–10) above index 0. This is the
                // first formation where index 4 already belongs to the second row.
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // Only indices 1 to 3 form the lowest row here.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 1's top links to index 4, the first view of the next row.
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                // Indices 4 to 6 form the second row of three.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[4].id, viewList[5].id, viewList[6].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 4 hangs between the single index 7 above and index 1 below.
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                set.connect(viewList[4].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)
                set.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                // Index 7 stands alone, centred, between index 8 above and index 4 below.
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[7].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // Indices 8 to 10 form the top row.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 8 carries the 24dp top anchor.
                set.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                set.connect(viewList[9].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                set.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                set.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                set.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "3-4-1-2" -> {
                // 3-4-1-2: rows of 3 (1–3), 4 (4–7), 1 (8) and 2 (9–10) above index 0.
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // The row of three directly above index 0.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                // Indices 4 to 7 form the row of four.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[4].id, viewList[5].id, viewList[6].id, viewList[7].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 4 hangs between the single index 8 above and index 1 below.
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                set.connect(viewList[4].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)
                set.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                set.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // Index 8 stands alone, centred, between index 9 above and index 4 below.
                set.connect(viewList[8].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[8].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // Indices 9 and 10 form the top pair.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 9 carries the 24dp top anchor.
                set.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                set.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP, 0)
                set.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "3-4-2-1" -> {
                // 3-4-2-1: rows of 3 (1–3), 4 (4–7), 2 (8–9) and 1 (10) above index 0.
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // The row of three directly above index 0.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                // Indices 4 to 7 form the row of four.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[4].id, viewList[5].id, viewList[6].id, viewList[7].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                set.connect(viewList[4].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)
                set.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                set.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // Indices 8 and 9 form a spread pair above the row of four.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[8].id, viewList[9].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 8 hangs between the single index 10 above and index 4 below.
                set.connect(viewList[8].id, ConstraintSet.TOP, viewList[10].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                set.connect(viewList[9].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                set.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[9].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)
                // Index 10 stands alone at the top, centred.
                set.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }
            "3-5-2" -> {
                // 3-5-2: rows of 3 (1–3), 5 (4–8) and 2 (9–10) above index 0.
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                // Indices 4 to 8 form the five-wide row.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[4].id, viewList[5].id, viewList[6].id, viewList[7].id, viewList[8].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 4 hangs between index 9 above and index 1 below.
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                set.connect(viewList[4].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                // Index 5's END goes to ivLinUpBg's END while its START follows index 4. Index 6's
                // START then follows index 5's END, and the chain above links all five views as
                // well.
                set.connect(viewList[5].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                set.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                set.connect(viewList[8].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[8].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)
                // Indices 9 and 10 form the top pair.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 9 carries the 24dp top anchor.
                set.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                set.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                set.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
        }
        // applyTo writes the set onto the children of conParent. It has to come after every
        // wrapper has been added, since a view added later would not be in the set.
        set.applyTo(conParent)
    }

    /**
     * 根据阵型排布球员布局
     */
    private fun createKdPlayerLayout(
        list: ArrayList<LineUp.KdLineUps>,
        formations: String,
        conParent: ConstraintLayout,
        ivLinUpBg: ImageView
    ) {
        // Shares viewList with createZdPlayerLayout, so it is cleared before this build fills it.
        viewList.clear()
        // 移除上次添加的球员布局
        if (conParent.childCount == 12) {
            // Under the twelve-child guard, childCount - 1 is 11, so the same children go as in
            // createZdPlayerLayout and child 0 stays.
            conParent.removeViews(1, conParent.childCount - 1)
        }
        // One wrapper per player, in list order, which decides the formation slot.
        list.forEach { playerInfo ->

            val constraintLayout =
                ConstraintLayout(conParent.context)
            // Wrappers size to their number badge and icons.
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            // viewList[i] matches list[i] because views are added in iteration order.
            viewList.add(constraintLayout)
            // A generated id lets ConstraintSet address the wrapper.
            val cId = View.generateViewId()
            constraintLayout.id = cId
            // Added before the clone below so the set knows it.
            conParent.addView(constraintLayout, layoutParams)
            // Type 1 selects the away number background in createNumberText.
            createNumberText(1, playerInfo.shirtNumber, constraintLayout)
            // Null and empty event lists both skip the icon layout.
            if (playerInfo.events != null && playerInfo.events!!.isNotEmpty()) {
                createEventLayout(playerInfo.events, constraintLayout)
            }
        }
        // Filled from the parent's current constraints and written back once at the end.
        val constraintSet = ConstraintSet()
        // clone picks up child 0 and the new wrappers, so untouched constraints survive applyTo.
        constraintSet.clone(conParent)
        // The branches come in a different order from createZdPlayerLayout, but each formation
        // string links the same indices the same way. An unknown string leaves the wrappers
        // unplaced, and fewer than eleven players throws IndexOutOfBoundsException in any matching
        // branch.
        when (formations) {
            "3-3-1-3" -> {
                // 3-3-1-3, with the same links as in createZdPlayerLayout: index 0 sits 24dp above
                // the bottom of ivLinUpBg.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // START and END to ivLinUpBg centre index 0.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // Indices 1 to 3 form the row directly above index 0, spread evenly.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 1 hangs between index 4 above and index 0 below.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                // Indices 2 and 3 follow index 1 vertically.
                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                // Indices 4 to 6 form the second row of three.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[4].id, viewList[5].id, viewList[6].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 4 hangs between the single index 7 above and index 1 below.
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.TOP,
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[5].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[6].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)

                // Index 7 stands alone, centred, between index 8 above and index 4 below.
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.TOP,
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                // Indices 8 to 10 form the top row.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 8 carries the top anchor, 24dp below the top of ivLinUpBg.
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                constraintSet.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[9].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)

                // Index 10 follows index 8 vertically and closes the row against the END of
                // ivLinUpBg.
                constraintSet.connect(viewList[10].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)

            }

            "3-4-1-2" -> {
                // 3-4-1-2, the same links as the createZdPlayerLayout branch: index 0 at the
                // bottom, then rows of 3, 4, 1 and 2.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // Indices 1 to 3 form the row above index 0.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 1 hangs between index 4 above and index 0 below.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                // Indices 4 to 7 form the row of four.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[4].id, viewList[5].id, viewList[6].id, viewList[7].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 4 hangs between the single index 8 above and index 1 below.
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.TOP,
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[5].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[6].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[7].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                // Index 8 stands alone, centred, between index 9 above and index 4 below.
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                // Indices 9 and 10 form the top pair.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 9 carries the 24dp top anchor.
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                constraintSet.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)

            }

            "3-4-2-1" -> {
                // 3-4-2-1, the same links as the createZdPlayerLayout branch: rows of 3, 4, 2 and
                // 1 above index 0.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // Indices 1 to 3 form the row above index 0.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                // Indices 4 to 7 form the row of four.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[4].id, viewList[5].id, viewList[6].id, viewList[7].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.TOP,
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[5].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[6].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[7].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                // Indices 8 and 9 form the spread pair.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[8].id, viewList[9].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 8 hangs between the single index 10 above and index 4 below.
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    viewList[10].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[9].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)

                // Index 10 stands alone at the top, 24dp below the top of ivLinUpBg and centred.
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                constraintSet.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }

            "3-5-2" -> {

                // 3-5-2, the same links as the createZdPlayerLayout branch: rows of 3, 5 and 2
                // above index 0.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // Indices 1 to 3 form the row above index 0.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                // Indices 4 to 8 form the five-wide row.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[4].id, viewList[5].id, viewList[6].id, viewList[7].id, viewList[8].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 4 hangs between index 9 above and index 1 below.
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.TOP,
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[5].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                // As in the matching createZdPlayerLayout branch, index 5's END goes to ivLinUpBg
                // while index 6 starts after index 5.
                constraintSet.connect(viewList[5].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[6].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[7].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[8].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)

                // Indices 9 and 10 form the top pair.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 9 carries the 24dp top anchor.
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                constraintSet.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)

                // No margin argument, which equals margin 0.
                constraintSet.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                constraintSet.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }

            "4-1-2-3" -> {
                // 4-1-2-3, the same links as the createZdPlayerLayout branch: rows of 4, 1, 2 and
                // 3 above index 0.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // Indices 1 to 4 form the row above index 0.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 1 hangs between the single index 5 above and index 0 below.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)

                // Index 5 is centred on ivLinUpBg, with its top linked to index 7 of the pair
                // above.
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                // Indices 6 and 7 form the spread pair.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[6].id, viewList[7].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 6 hangs between index 8 above and index 5 below.
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.TOP,
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[7].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                // Indices 8 to 10 form the top row.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 8 carries the 24dp top anchor.
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                constraintSet.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[9].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)

                // Index 10 aligns its top with index 8 only; with same-height wrappers that keeps
                // the row on one line.
                constraintSet.connect(viewList[10].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)

            }

            "4-1-4-1" -> {
                // 门将
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // 4-1-4-1, the same links as the createZdPlayerLayout branch. Index 0 is centred
                // horizontally on ivLinUpBg.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // 后卫
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 1 hangs between the single index 5 above and index 0 below.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)

                // 防守型中场
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // Index 5 is centred on ivLinUpBg between index 6 above and index 1 below.
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                // 四个中场
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[6].id, viewList[7].id, viewList[8].id, viewList[9].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 6 hangs between the single index 10 above and index 5 below.
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.TOP,
                    viewList[10].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[7].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[8].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[9].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)

                // 前锋
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // Index 10 is centred horizontally on ivLinUpBg.
                constraintSet.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }

            "4-2-1-3" -> {
                // 门将
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // 4-2-1-3, the same links as the createZdPlayerLayout branch. Index 0 is centred
                // on ivLinUpBg.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // 后卫
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 1 hangs between index 5 above and index 0 below.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)

                // 防守型中场
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id),
                    null,
                    ConstraintSet.CHAIN_PACKED
                )
                // Index 5 hangs between the single index 7 above and index 1 below, inside a
                // packed pair with index 6.
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // The 60dp START margin on index 6 sets the gap inside the packed pair.
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.START,
                    viewList[5].id,
                    ConstraintSet.END,
                    DensityUtils.dpToPxInt(conParent.context, 60f)
                )


                // 攻击型中场
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.TOP,
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // Index 7 is centred on ivLinUpBg between index 8 above and index 6 below.
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                // 前锋
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_PACKED
                )
                // Index 8 carries the 24dp top anchor for a packed row of three.
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                constraintSet.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[9].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)

                // Index 10 aligns its top with index 8 only.
                constraintSet.connect(viewList[10].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }

            "4-2-2-2" -> {
                // 門將
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // 4-2-2-2, the same links as the createZdPlayerLayout branch. Index 0 is centred
                // on ivLinUpBg.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // 後衛
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 1 hangs between index 5 above and index 0 below.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)
                // 防守型中场
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id),
                    null,
                    ConstraintSet.CHAIN_PACKED
                )
                // Index 5 hangs between index 7 above and index 1 below, inside a packed pair with
                // index 6.
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // The 60dp gap between indices 5 and 6 also sets the spacing of the two columns
                // above, which align to their STARTs.
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.START,
                    viewList[5].id,
                    ConstraintSet.END,
                    DensityUtils.dpToPxInt(conParent.context, 60f)
                )

                // 攻击型中场
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.TOP,
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // Index 7 sits between index 9 above and index 5 below.
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.TOP, 0)
                // Index 7 only gets a START link, to the START of index 5, which puts it in a
                // column above index 5.
                constraintSet.connect(viewList[7].id, ConstraintSet.START, viewList[5].id, ConstraintSet.START, 0)


                // Index 8 copies index 7 vertically.
                constraintSet.connect(viewList[8].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[7].id, ConstraintSet.BOTTOM, 0)
                // Index 8 starts where index 6 starts, forming the right-hand column.
                constraintSet.connect(viewList[8].id, ConstraintSet.START, viewList[6].id, ConstraintSet.START, 0)

                // 前锋
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // Index 9 starts where index 5 starts and has no bottom link, so it keeps the top
                // anchor set above it.
                constraintSet.connect(viewList[9].id, ConstraintSet.START, viewList[5].id, ConstraintSet.START, 0)

                // Index 10 copies index 9 vertically, and its START follows index 6 on the next
                // line.
                constraintSet.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                constraintSet.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, viewList[6].id, ConstraintSet.START, 0)
            }

            "4-2-3-1" -> {
                // 门将
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // 4-2-3-1, the same links as the createZdPlayerLayout branch. Index 0 is centred
                // on ivLinUpBg.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // 后卫
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 1 hangs between index 5 above and index 0 below.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)
                // 两个后腰
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 5 hangs between index 7 above and index 1 below; this pair is spread, with
                // no 60dp margin.
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)

                // Indices 7 to 9 form the row of three.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[7].id, viewList[8].id, viewList[9].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 7 hangs between the single index 10 above and index 5 below.
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.TOP,
                    viewList[10].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[8].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[7].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[9].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[7].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)
                // 中锋
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // Index 10 is centred horizontally on ivLinUpBg.
                constraintSet.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }

            "5-3-2" -> {
                // 5-3-2, the same links as the createZdPlayerLayout branch: rows of 5, 3 and 2
                // above index 0.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // 后卫
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id, viewList[5].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 1 hangs between index 6 above and index 0 below.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[5].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)

                // 中场
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[6].id, viewList[7].id, viewList[8].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 6 hangs between index 9 above and index 1 below.
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.TOP,
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[7].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[8].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)

                // 前锋
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 9 carries the 24dp top anchor for the pair 9 and 10.
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                constraintSet.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                constraintSet.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }

            "5-4-1" -> {
                // 5-4-1, the same links as the createZdPlayerLayout branch: rows of 5, 4 and 1
                // above index 0.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // 后卫
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id, viewList[5].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 1 hangs between index 6 above and index 0 below.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[5].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)

                // Indices 6 to 9 form the row of four.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[6].id, viewList[7].id, viewList[8].id, viewList[9].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 6 hangs between the single index 10 above and index 1 below.
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.TOP,
                    viewList[10].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[7].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[8].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[9].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)

                // Index 10 stands alone at the top, 24dp below the top of ivLinUpBg and centred.
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                constraintSet.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }

            "4-3-1-2" -> {
                // 4-3-1-2, the same links as the createZdPlayerLayout branch: rows of 4, 3, 1 and
                // 2 above index 0.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // 后卫
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 1 links up to index 6, the middle of the row of three, and down to index
                // 0.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)

                // 中场
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id, viewList[7].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 5 hangs between the single index 8 above and index 1 below.
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[7].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)

                // 攻击型中场
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // Index 8 sits between index 9 above and index 5 below, centred by the START and
                // END links that follow.
                constraintSet.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                // 前锋
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 9 carries the 24dp top anchor for the final pair.
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                constraintSet.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                constraintSet.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }

            "4-4-2" -> {
                // 门将
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // 4-4-2, the same links as the createZdPlayerLayout branch. Index 0 is centred on
                // ivLinUpBg.
                constraintSet.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                // 后卫
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_PACKED
                )
                // Index 1 hangs between index 5 above and index 0 below; the row 1–4 chain created
                // just above is packed.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // Index 1's bottom goes to the top of index 0, the lower end of the row stack.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    viewList[0].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)

                // 中场
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id, viewList[7].id, viewList[8].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 5 hangs between index 9 above and index 1 below.
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[7].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[8].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)

                // 前锋
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 9 carries the 24dp top anchor for the pair 9 and 10.
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                constraintSet.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)

                // No margin argument, which equals margin 0.
                constraintSet.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                constraintSet.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }

            "4-5-1" -> {
                // 门将
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // 4-5-1, the same links as the createZdPlayerLayout branch. Index 0 is centred on
                // ivLinUpBg.
                constraintSet.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                // 后卫
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 1 links up to index 6 of the five-wide row and down to index 0.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)

                // 中场
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id, viewList[7].id, viewList[8].id, viewList[9].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 5 hangs between the single index 10 above and index 1 below.
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[10].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[7].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[8].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[9].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)

                // 前锋
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // Index 10 is centred horizontally on ivLinUpBg.
                constraintSet.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }

            "4-3-3" -> {
                // 门将
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // 4-3-3, the same links as the createZdPlayerLayout branch. Index 0 is centred on
                // ivLinUpBg.
                constraintSet.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                // 后卫
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 1 links up to index 6, the middle of the row of three.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // Index 1's bottom goes to the top of index 0.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    viewList[0].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)

                // 中场
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id, viewList[7].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 5 links up to index 9, the middle of the top row, and down to index 1.
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[7].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)

                // 前锋
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 8 carries the 24dp top anchor for the top row.
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                constraintSet.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)

                // Indices 9 and 10 copy index 8 vertically using the overload without a margin
                // argument.
                constraintSet.connect(viewList[9].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP)
                constraintSet.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[10].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP)
                constraintSet.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }

        }
        // Writes all links back onto conParent's children; it has to run after every wrapper has
        // been added.
        constraintSet.applyTo(conParent)
    }

    /**
     * The row LinearLayouts from the most recent createZdPlayerLayout2 or createKdPlayerLayout2
     * call, in the order their position groups were first met. Both methods clear and refill this
     * field, and the row count selects the stacking branch.
     */
    private val viewList2 = mutableListOf<LinearLayout>()

    /**
     * Builds one horizontal row per distinct position value instead of reading a formation string.
     * groupBy keeps groups in order of first appearance, and row 0 is anchored at the bottom. Only
     * four or five rows get vertical links; any other count leaves the rows without them. Example:
     * positions p1 once, p2 four times, p3 three times and p4 three times give four rows of 1, 4,
     * 3 and 3, with the p1 row at the bottom.
     */
    private fun createZdPlayerLayout2(
        list: ArrayList<LineUp.ZdLineUps>,
        conParent: ConstraintLayout,
        ivLinUpBg: ImageView
    ) {
        // Cleared so that row indices refer to this build only.
        viewList2.clear()
        // Removes everything after child 0 whatever the previous build left, unlike the exact
        // twelve-child check in createZdPlayerLayout.
        if (conParent.childCount > 1) {
            // childCount - 1 removes every child except the one at index 0.
            conParent.removeViews(1, conParent.childCount - 1)
        }

        // 根據 position 字串將 list 分組
        val groupedList = list.groupBy { it.position }


        // One LayoutParams object is assigned to every row: full width, with height taken from the
        // tallest cell.
        val mParent = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        // Width 0 with weight 1 gives each cell an equal share of the row, so in a row of 4 each
        // cell gets a quarter of the width and the badge is centred in it. The same params
        // instance is passed to every addView.
        val mChild = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1F)
        // 先用迴圈建立每排的 LinearLayout，放進 ConstraintLayout 裡
        for ((_, itemList) in groupedList) {
            // Rows are horizontal and centre their cells vertically, so cells with and without
            // event icons line up on their centres.
            val mLinearLayout = LinearLayout(conParent.context).apply {
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = mParent
                orientation = LinearLayout.HORIZONTAL
                // The row id is what the ConstraintSet below uses to stack the rows.
                id = View.generateViewId()
            }
            // Index order follows the groups: viewList2[0] is the first position value met in the
            // list.
            viewList2.add(mLinearLayout)
            // Players keep their list order inside the row.
            for (row in itemList) {
                // Each cell is a ConstraintLayout so that createNumberText and createEventLayout
                // can constrain the badge and icons inside it.
                val mConLayout = ConstraintLayout(conParent.context).apply {
                    id = View.generateViewId()
                }
                // 球員號碼
                createNumberText(0, row.shirtNumber, mConLayout)
                // 進球、黃牌、紅牌、換人的事件
                if (!row.events.isNullOrEmpty()) {
                    createEventLayout(row.events, mConLayout)
                }
                // 加入 LinearLayout
                mLinearLayout.addView(mConLayout, mChild)
            }
            // The row is added only after its cells are filled. addView without params uses the
            // row's own LinearLayout params, which ConstraintLayout converts to its own params
            // type.
            conParent.addView(mLinearLayout)
        }

        // 用 ConstraintSet 連接 各排的位置
        val constraintSet = ConstraintSet().apply {
            // Cloned after all rows are added, so every row id is in the set.
            clone(conParent)
            // 會因為排數不一樣，而改變連接方式
            when (viewList2.size) {
                // Four rows: row 0 sits 24dp above the bottom of ivLinUpBg and row 3 sits 24dp
                // below its top. Rows 1 and 2 are linked both ways to their neighbours, so they
                // divide the space between those two anchors.
                4 -> {
                    // The bottom anchor of the stack, 24dp above the bottom of ivLinUpBg.
                    connect(
                        viewList2[0].id,
                        ConstraintSet.BOTTOM,
                        ivLinUpBg.id,
                        ConstraintSet.BOTTOM,
                        dpToPxInt(conParent.context, 24f)
                    )
                    // Row 1's top goes to the bottom of row 2.
                    connect(
                        viewList2[1].id,
                        ConstraintSet.TOP,
                        viewList2[2].id,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    // Row 1's bottom goes to the top of row 0, so row 1 sits between them.
                    connect(
                        viewList2[1].id,
                        ConstraintSet.BOTTOM,
                        viewList2[0].id,
                        ConstraintSet.TOP,
                        0
                    )
                    // Row 2's top goes to the bottom of row 3.
                    connect(
                        viewList2[2].id,
                        ConstraintSet.TOP,
                        viewList2[3].id,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    // Row 2's bottom goes to the top of row 1, mirroring the link from row 1.
                    connect(
                        viewList2[2].id,
                        ConstraintSet.BOTTOM,
                        viewList2[1].id,
                        ConstraintSet.TOP,
                        0
                    )
                    // The top anchor of the stack. No horizontal constraints are set here; the
                    // rows fill the width through their MATCH_PARENT params.
                    connect(
                        viewList2[3].id,
                        ConstraintSet.TOP,
                        ivLinUpBg.id,
                        ConstraintSet.TOP,
                        dpToPxInt(conParent.context, 24f)
                    )
                }

                // Five rows follow the same scheme with one more middle row: row 0 at the bottom,
                // row 4 at the top, and rows 1 to 3 linked to both neighbours.
                5 -> {
                    // Row 0 sits 24dp above the bottom of ivLinUpBg.
                    connect(
                        viewList2[0].id,
                        ConstraintSet.BOTTOM,
                        ivLinUpBg.id,
                        ConstraintSet.BOTTOM,
                        dpToPxInt(conParent.context, 24f)
                    )
                    connect(
                        viewList2[1].id,
                        ConstraintSet.TOP,
                        viewList2[2].id,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    connect(
                        viewList2[1].id,
                        ConstraintSet.BOTTOM,
                        viewList2[0].id,
                        ConstraintSet.TOP,
                        0
                    )
                    connect(
                        viewList2[2].id,
                        ConstraintSet.TOP,
                        viewList2[3].id,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    connect(
                        viewList2[2].id,
                        ConstraintSet.BOTTOM,
                        viewList2[1].id,
                        ConstraintSet.TOP,
                        0
                    )
                    // Row 3's top goes to the bottom of row 4, the extra middle link of the
                    // five-row case.
                    connect(
                        viewList2[3].id,
                        ConstraintSet.TOP,
                        viewList2[4].id,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    // Row 3's bottom goes to the top of row 2.
                    connect(
                        viewList2[3].id,
                        ConstraintSet.BOTTOM,
                        viewList2[2].id,
                        ConstraintSet.TOP,
                        0
                    )
                    // Row 4 sits 24dp below the top of ivLinUpBg.
                    connect(
                        viewList2[4].id,
                        ConstraintSet.TOP,
                        ivLinUpBg.id,
                        ConstraintSet.TOP,
                        dpToPxInt(conParent.context, 24f)
                    )
                }
            }
        }
        // Writes the row constraints back onto conParent. The cells inside each row are placed by
        // LinearLayout, not by this set.
        constraintSet.applyTo(conParent)
    }

    /**
     * Same row building as createZdPlayerLayout2, except that createNumberText gets type 1, the
     * away badge background.
     */
    private fun createKdPlayerLayout2(
        list: ArrayList<LineUp.KdLineUps>,
        conParent: ConstraintLayout,
        ivLinUpBg: ImageView
    ) {
        // Shares viewList2 with createZdPlayerLayout2, so it is cleared before this build.
        viewList2.clear()
        // Keeps only child 0 whatever the previous build left.
        if (conParent.childCount > 1) {
            conParent.removeViews(1, conParent.childCount - 1)
        }

        // 根據 position 字串將 list 分組
        val groupedList = list.groupBy { it.position }


        // One full-width params object shared by every row.
        val mParent = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        // Equal-width cells through weight 1 and width 0.
        val mChild = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1F)
        // 先用迴圈建立每排的 LinearLayout，放進 ConstraintLayout 裡
        for ((_, itemList) in groupedList) {
            // Horizontal row with vertically centred cells.
            val mLinearLayout = LinearLayout(conParent.context).apply {
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = mParent
                orientation = LinearLayout.HORIZONTAL
                id = View.generateViewId()
            }
            // viewList2 follows group order, with the first position met at index 0.
            viewList2.add(mLinearLayout)
            for (row in itemList) {
                // Each cell is a ConstraintLayout so the badge and icons can be constrained inside
                // it.
                val mConLayout = ConstraintLayout(conParent.context).apply {
                    id = View.generateViewId()
                }
                // 球員號碼
                createNumberText(1, row.shirtNumber, mConLayout)
                // 進球、黃牌、紅牌、換人的事件
                if (!row.events.isNullOrEmpty()) {
                    createEventLayout(row.events, mConLayout)
                }
                // 加入 LinearLayout
                mLinearLayout.addView(mConLayout, mChild)
            }
            // Added after its cells are filled.
            conParent.addView(mLinearLayout)
        }

        // 用 ConstraintSet 連接 各排的位置
        val constraintSet = ConstraintSet().apply {
            // Cloned after every row has been added.
            clone(conParent)
            // 會因為排數不一樣，而改變連接方式
            when (viewList2.size) {
                // Four rows are stacked the same way as in createZdPlayerLayout2.
                4 -> {
                    // Row 0 is the bottom anchor, 24dp above the bottom of ivLinUpBg.
                    connect(
                        viewList2[0].id,
                        ConstraintSet.BOTTOM,
                        ivLinUpBg.id,
                        ConstraintSet.BOTTOM,
                        dpToPxInt(conParent.context, 24f)
                    )
                    connect(
                        viewList2[1].id,
                        ConstraintSet.TOP,
                        viewList2[2].id,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    connect(
                        viewList2[1].id,
                        ConstraintSet.BOTTOM,
                        viewList2[0].id,
                        ConstraintSet.TOP,
                        0
                    )
                    connect(
                        viewList2[2].id,
                        ConstraintSet.TOP,
                        viewList2[3].id,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    connect(
                        viewList2[2].id,
                        ConstraintSet.BOTTOM,
                        viewList2[1].id,
                        ConstraintSet.TOP,
                        0
                    )
                    // Row 3 is the top anchor, 24dp below the top of ivLinUpBg.
                    connect(
                        viewList2[3].id,
                        ConstraintSet.TOP,
                        ivLinUpBg.id,
                        ConstraintSet.TOP,
                        dpToPxInt(conParent.context, 24f)
                    )
                }

                // Five rows, with one more linked middle row.
                5 -> {
                    connect(
                        viewList2[0].id,
                        ConstraintSet.BOTTOM,
                        ivLinUpBg.id,
                        ConstraintSet.BOTTOM,
                        dpToPxInt(conParent.context, 24f)
                    )
                    connect(
                        viewList2[1].id,
                        ConstraintSet.TOP,
                        viewList2[2].id,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    connect(
                        viewList2[1].id,
                        ConstraintSet.BOTTOM,
                        viewList2[0].id,
                        ConstraintSet.TOP,
                        0
                    )
                    connect(
                        viewList2[2].id,
                        ConstraintSet.TOP,
                        viewList2[3].id,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    connect(
                        viewList2[2].id,
                        ConstraintSet.BOTTOM,
                        viewList2[1].id,
                        ConstraintSet.TOP,
                        0
                    )
                    connect(
                        viewList2[3].id,
                        ConstraintSet.TOP,
                        viewList2[4].id,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    connect(
                        viewList2[3].id,
                        ConstraintSet.BOTTOM,
                        viewList2[2].id,
                        ConstraintSet.TOP,
                        0
                    )
                    // Row 4 is the top anchor.
                    connect(
                        viewList2[4].id,
                        ConstraintSet.TOP,
                        ivLinUpBg.id,
                        ConstraintSet.TOP,
                        dpToPxInt(conParent.context, 24f)
                    )
                }
            }
        }
        // Applies the row stacking to conParent.
        constraintSet.applyTo(conParent)
    }

    /**
     * @param constraintLayout 是外層的 container
     */
    private fun createNumberText(type: Int, number: String, constraintLayout: ConstraintLayout) {
        // Created with the wrapper's context, so it takes that context's theme.
        val textView = TextView(constraintLayout.context)
        // General setting
        val layoutParams = ConstraintLayout.LayoutParams(
            dpToPxInt(constraintLayout.context, 24f),
            dpToPxInt(constraintLayout.context, 24f)
        ).apply {
            // Linking all four sides to the parent centres the 24dp badge inside its wrapper. A
            // WRAP_CONTENT wrapper shrinks to it, and a weighted cell leaves it centred
            // horizontally.
            topToTop = ConstraintSet.PARENT_ID
            startToStart = ConstraintSet.PARENT_ID
            endToEnd = ConstraintSet.PARENT_ID
            bottomToBottom = ConstraintSet.PARENT_ID

        }

        // The params carry the size and the centring constraints.
        textView.layoutParams = layoutParams
        // createEventLayout finds this id among the wrapper's known ids and hangs the first icon
        // off it.
        textView.id = View.generateViewId()
        // Text content

        if (type == 0) {
            // Type 0 gives the home background; any other value, not only 1, gives the away
            // background.
            textView.setBackgroundResource(R.drawable.shape_line_up_home_number)
        } else {
            textView.setBackgroundResource(R.drawable.shape_line_up_away_number)
        }

        // number is shown as given. A value too wide for 24dp at 12sp is cut with an ellipsis by
        // the single-line settings below.
        textView.text = number
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.maxLines = 1
        textView.gravity = Gravity.CENTER
        textView.setTextColor(ContextCompat.getColor(constraintLayout.context, R.color.white))
        // Sized in sp, so the text follows the user's font scale while the badge stays 24dp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView.setTypeface(null, Typeface.BOLD)

        // Added before any event icon; createEventLayout relies on this badge being the only child
        // when it places the first icon.
        constraintLayout.addView(textView)
    }


    /**
     * 黃牌、紅牌、事件背景
     */
    private fun createEventLayout(
        events: ArrayList<LineUp.Events>,
        constraintLayout: ConstraintLayout
    ) {
        // region 不要重複的事件顯示 ex: 進球的小球，不需要三個
        val removeRepetitiveList = mutableSetOf<Int>()
        // 透形照片
        var index = 0
        // Only events whose type has not appeared yet produce an icon and a minute label, and
        // index counts only those.
        for (e in events) {
            // The first event of a type is the one shown. Example: types 1, 3, 1 at minutes 10, 30
            // and 70 give a type 1 icon with 10 and a type 3 icon with 30; the minute 70 event is
            // skipped.
            if (removeRepetitiveList.contains(e.type)) continue
            // A 10dp ImageFilterView; roundPercent 1 below makes it a circle, and CENTER_CROP
            // fills that circle.
            val nImageView = ImageFilterView(
                constraintLayout.context
            ).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    dpToPxInt(
                        constraintLayout.context,
                        10f
                    ),
                    dpToPxInt(
                        constraintLayout.context, 10f
                    )
                )
                // roundPercent 1 rounds the corners fully, giving a circular icon.
                roundPercent = 1f
                scaleType = ImageView.ScaleType.CENTER_CROP
                // The generated id lets the minute label below constrain itself to this icon.
                id = View.generateViewId()
            }
            // The set is used only to read which child ids the wrapper has at this moment.
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)


            // At index 0 the wrapper holds only the number TextView, so first() and last() are
            // both its id. On later passes the array also contains earlier icons and minute
            // labels, and the code uses its first and last entries.
            val tempSet = constraintSet.getKnownIds()
            val idArray = tempSet!!
            val mLayoutParams = nImageView.layoutParams as ConstraintLayout.LayoutParams
            // START and END both go to the END of the same anchor, which centres the icon on the
            // anchor's right edge.
            mLayoutParams.endToEnd = idArray.first()
            mLayoutParams.startToEnd = idArray.first()
            // The first icon shares the number badge's top; each later icon is placed below
            // idArray.last().
            if (index == 0) {
                mLayoutParams.topToTop = idArray.first()
            } else {
                mLayoutParams.topToBottom = idArray.last()
            }

            // Reassigned so the view picks up the edited constraints.
            nImageView.layoutParams = mLayoutParams
            // displayIcon leaves the image blank for types it does not list, while the minute
            // label is still added.
            displayIcon(e.type, nImageView)
            // Added before the label so the label's constraints can refer to it.
            constraintLayout.addView(nImageView)
            // Recorded after the icon is added, so later events of the same type are skipped.
            removeRepetitiveList.add(e.type)

            // 事件發生的時間分頁點
            val minuteText = TextView(constraintLayout.context).apply {
                // The label also needs an id, because it becomes one of the wrapper's known ids
                // for the next event.
                id = View.generateViewId()
            }
            // WRAP_CONTENT on both sides lets one- and three-digit minutes take their natural
            // width.
            val mLayoutParams2 = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            minuteText.layoutParams = mLayoutParams2
            // time is shown with toString only; 45 appears as 45, with no unit added.
            minuteText.text = e.time.toString()
            minuteText.gravity = Gravity.CENTER
            // 2dp gap between the icon and its label.
            mLayoutParams2.leftMargin = dpToPxInt(constraintLayout.context, 2f)
            // Top and bottom both go to the icon, which centres the 9sp label vertically on the
            // 10dp icon.
            mLayoutParams2.topToTop = nImageView.id
            // The label starts at the icon's END, to its right.
            mLayoutParams2.startToEnd = nImageView.id
            mLayoutParams2.bottomToBottom = nImageView.id

            minuteText.setTextColor(ContextCompat.getColor(constraintLayout.context, R.color.white))
            minuteText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
            // Once added, the label is one of the wrapper's known ids for the next pass of the
            // loop.
            constraintLayout.addView(minuteText)
            // Incremented only for events that got an icon, so any index above 0 means an earlier
            // icon already exists.
            index++
        }

    }

    /**
     * Loads a packaged drawable into image for each listed event type. Any other type makes no
     * request, so the image stays blank and only the minute label beside it shows.
     */
    private fun displayIcon(eventType: Int, image: ImageFilterView) {
        when (eventType) {
            // Glide receives a Drawable already resolved by ContextCompat.getDrawable, so it only
            // displays it, and the request is tied to image.context.
            1 -> {
                //進球
                Glide.with(image.context)
                    .load(ContextCompat.getDrawable(image.context, R.mipmap.home_qk_jinqiu))
                    .into(image)
            }

            2 -> {
                // 紅卡
                Glide.with(image.context)
                    .load(ContextCompat.getDrawable(image.context, R.mipmap.home_qk_hongpai))
                    .into(image)
            }

            3 -> {
                // 黃卡
                Glide.with(image.context)
                    .load(ContextCompat.getDrawable(image.context, R.mipmap.home_qk_huangpai))
                    .into(image)
            }

            7 -> {
                // 點球
                Glide.with(image.context)
                    .load(ContextCompat.getDrawable(image.context, R.mipmap.home_qk_dianqiu))
                    .into(image)
            }

            8 -> {
                // 烏龍
                Glide.with(image.context)
                    .load(ContextCompat.getDrawable(image.context, R.mipmap.home_qk_wulong))
                    .into(image)
            }

            9 -> {
                // 兩黃一紅
                Glide.with(image.context)
                    .load(ContextCompat.getDrawable(image.context, R.drawable.svg_status_event_yellow_red_card))
                    .into(image)
            }

            11 -> {
                // 換人
                Glide.with(image.context)
                    .load(
                        ContextCompat.getDrawable(
                            image.context,
                            R.mipmap.home_qk_huanren
                        )
                    )
                    .into(image)
            }

            13 -> {
                // 失0
                Glide.with(image.context)
                    .load(ContextCompat.getDrawable(image.context, R.drawable.svg_status_event_lose_goal))
                    .into(image)
            }

            14 -> {
                // VR
                Glide.with(image.context)
                    .load(ContextCompat.getDrawable(image.context, R.drawable.svg_status_event_vr))
                    .into(image)
            }
        }

    }

    /**
     * Shows the message's match list in a nested RecyclerView that gets a new adapter on every
     * bind.
     */
    inner class ViewHolderMatch(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * Looks up its views on every bind instead of caching them in fields.
         */
        fun bindItems(message: Message.Payload) {
            val imgAvatar = itemView.findViewById<ImageFilterView>(R.id.imgAvatar)
            val searchRecycler = itemView.findViewById<RecyclerView>(R.id.recyclerView)

            // modelList is the message's own list, so the expand flag set below stays on the model
            // after this bind.
            val modelList: ArrayList<MatchSearch.GameModel> = message.gameModel
            // Marks the sixth match, index 5, with expand = true; lists of five or fewer matches
            // are left untouched.
            if (modelList.size > 5) {
                modelList[5].expand = true
            }

            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(itemView.context, R.drawable.floating_button)
            )

            // A new LinearLayoutManager and adapter are created on each bind, so the nested list
            // restarts from the top.
            searchRecycler.layoutManager = LinearLayoutManager(itemView.context)
            // onMatchListener may be null; it is passed on as is.
            searchRecycler.adapter = MatchListingAdapter(modelList, onMatchListener)

        }
    }

    /**
     * Shows the two teams of a match and a nested list of event rows, with a detail tap that opens
     * MatchDetailActivity.
     */
    inner class ViewHolderMatchEventStatistics(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(message: Message.Payload) {
            val imgAvatar: ImageView = itemView.findViewById(R.id.imgAvatar)
            val imgFrom: ImageView = itemView.findViewById(R.id.imgFrom)
            val imgTo: ImageView = itemView.findViewById(R.id.imgTo)
            val tvFrom: TextView = itemView.findViewById(R.id.txtFrom)
            val tvTo: TextView = itemView.findViewById(R.id.txtTo)
            val txtDetail: TextView = itemView.findViewById(R.id.txtDetail)
            val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
            // Receives a copy of each detail row, so the nested adapter does not work on the
            // message's inner lists.
            val eventList = arrayListOf<ArrayList<String>>()
            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.floating_button
                )
            )
            // The flags are loaded from whatever values homeFlag and awayFlag hold, passed
            // straight to Glide.
            Glide.with(itemView.context).load(message.statisticsEvent.homeFlag)
                .into(imgFrom)
            Glide.with(itemView.context).load(message.statisticsEvent.awayFlag)
                .into(imgTo)
            tvFrom.text = message.statisticsEvent.homeName
            tvTo.text = message.statisticsEvent.awayName
            // Each inner list is copied with ArrayList(list), a shallow copy that shares the
            // String elements.
            message.statisticsEvent.detailList.forEach { list ->
                eventList.add(ArrayList(list))
            }
            // A new layout manager and adapter are set on every bind.
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            recyclerView.adapter = MatchEventStatisticListingAdapter(eventList)
            // The listener is replaced on every bind and captures this bind's message.
            txtDetail.setOnClickListener {
                // An empty leagueId makes the tap do nothing.
                if (leagueId.isEmpty()) return@setOnClickListener
                val context = itemView.context
                // The activity receives match_id from the statistics event and the adapter's
                // leagueId.
                val intent = Intent(itemView.context, MatchDetailActivity::class.java)
                intent.putExtra("match_id", message.statisticsEvent.matchId)
                intent.putExtra("leagueId", leagueId)
                // The teamNames extra is also given leagueId.
                intent.putExtra("teamNames", leagueId)
                // Started from itemView's context.
                context.startActivity(intent)
            }
        }
    }

    /**
     * State kept per holder instance: the two filter flags, the full history list, the filter base
     * list and one adapter. Because RecyclerView reuses holders, the flags and lists carry over to
     * whatever position this holder binds next.
     */
    inner class ViewHolderMatchHistory(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Resolved on first access from includeMatchHistory, searched from itemView.rootView, and
         * reused for the life of the holder.
         */
        private val binding by lazy {
            ItemMsgMatchHistoryNewBinding.bind(itemView.rootView.findViewById(R.id.includeMatchHistory))
        }
        /**
         * Set by cbSmatch; getCurrentList then keeps only matches whose leagueId equals the
         * adapter's leagueId, or "0" when that is empty.
         */
        private var commonLeague = false
        /**
         * Set by cbSHomeaway; getCurrentList then keeps only matches with nameZd at home and
         * nameKd away, in that order.
         */
        private var commonHomeAway = false
        /**
         * The base list the checkbox filters work from. It is also the list handed to
         * historyAdapter's constructor.
         */
        val filterDataList = mutableListOf<MessageStream.TeamMatch>()
        /**
         * Full history of the last bound message; getCurrentList filters it by default.
         */
        val dataList = mutableListOf<MessageStream.TeamMatch>()
        /**
         * Created once per holder with empty names; nameZd and leagueId are assigned on each bind.
         */
        private var historyAdapter: MatchHistoryListingAdapterNew =
            MatchHistoryListingAdapterNew("", "",filterDataList)

        /**
         * Sets up the filters and the detail button, loads the message's history capped at ten
         * rows, then computes the summary.
         */
        fun bindItems(message: Message.Payload) {
            val imgAvatar: ImageFilterView = itemView.findViewById(R.id.imgAvatar)
            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.floating_button
                )
            )
            val fShowDetail = binding.fShowDetail
            // Hidden when there is no listener, since a tap would have nowhere to go.
            fShowDetail.visibility = if (onMsgListener == null) View.GONE else View.VISIBLE
            // Assigned on every bind because the adapter was created with empty strings.
            historyAdapter.nameZd = nameZd
            historyAdapter.leagueId = leagueId

            // Replaced on every bind. Calling setOnCheckedChangeListener does not fire it, but a
            // checkbox already checked from an earlier position stays checked.
            binding.cbSmatch.setOnCheckedChangeListener { _, isChecked ->
                if (!commonLeague && !commonHomeAway) {
                    // When neither filter was on before this change, the base is reset to what the
                    // adapter currently shows. That can be the first ten rows set by bindItems
                    // rather than the full history.
                    filterDataList.clear()
                    // Copies arrPlayerStat's entries into the base list.
                    filterDataList.addAll(historyAdapter.arrPlayerStat)
                }
                // Set after the snapshot, so the snapshot condition sees the state from before
                // this tap.
                commonLeague = isChecked
                // Filters the base with both flags. Example: a base of 10 rows with 4 in this
                // league and the box checked gives 4 rows.
                val tempList = getCurrentList(filterDataList)
                // The adapter shows the filtered list; the counts in showHistoryData are read back
                // from it.
                historyAdapter.updateData(tempList)
                // The noData visibility is set twice; the second assignment decides it.
                binding.noData.visibility = View.GONE
                // noData shows when the filtered list is empty.
                binding.noData.visibility =
                    if (tempList.size <= 0) View.VISIBLE else View.GONE
                // Recomputes rates, averages and the title count from the newly shown rows.
                showHistoryData()
                // Checked and unchecked states share the same background shape and differ only in
                // text colour and tint.
                if (isChecked) {
                    binding.cbSmatch.setTextColor(itemView.context.getColor(R.color.colorMain))
                    binding.cbSmatch.setBackgroundResource(R.drawable.shape_white4_radius4)
                    binding.cbSmatch.backgroundTintList =
                        ContextCompat.getColorStateList(
                            itemView.context,
                            R.color.colorMain_20
                        )
                    // SCREEN blends the tint with the background shape.
                    binding.cbSmatch.backgroundTintMode = PorterDuff.Mode.SCREEN
                } else {
                    binding.cbSmatch.setTextColor(itemView.context.getColor(R.color.white_60))
                    binding.cbSmatch.setBackgroundResource(R.drawable.shape_white4_radius4)
                    binding.cbSmatch.backgroundTintList =
                        ContextCompat.getColorStateList(
                            itemView.context,
                            R.color.white_4
                        )
                    binding.cbSmatch.backgroundTintMode = PorterDuff.Mode.SCREEN
                }
            }
            // Same flow as cbSmatch, driving commonHomeAway.
            binding.cbSHomeaway.setOnCheckedChangeListener { _, isChecked ->
                if (!commonLeague && !commonHomeAway) {
                    // A fresh snapshot is taken only if neither filter was on before this change.
                    filterDataList.clear()
                    filterDataList.addAll(historyAdapter.arrPlayerStat)
                }
                // Updated after the snapshot check.
                commonHomeAway = isChecked
                // Filters the base by both flags.
                val tempList = getCurrentList(filterDataList)
                historyAdapter.updateData(tempList)
                binding.noData.visibility = View.GONE
                // The same empty check as for cbSmatch, written the other way round.
                binding.noData.visibility =
                    if (tempList.size > 0) View.GONE else View.VISIBLE
                // Recomputes the summary for the new rows.
                showHistoryData()
                if (isChecked) {
                    binding.cbSHomeaway.setTextColor(itemView.context.getColor(R.color.colorMain))
                    binding.cbSHomeaway.setBackgroundResource(R.drawable.shape_white4_radius4)
                    binding.cbSHomeaway.backgroundTintList =
                        ContextCompat.getColorStateList(
                            itemView.context,
                            R.color.colorMain_20
                        )
                    // Same tint handling as the other checkbox.
                    binding.cbSHomeaway.backgroundTintMode = PorterDuff.Mode.SCREEN
                } else {
                    binding.cbSHomeaway.setTextColor(itemView.context.getColor(R.color.white_60))
                    binding.cbSHomeaway.setBackgroundResource(R.drawable.shape_white4_radius4)
                    binding.cbSHomeaway.backgroundTintList =
                        ContextCompat.getColorStateList(
                            itemView.context,
                            R.color.white_4
                        )
                    binding.cbSHomeaway.backgroundTintMode = PorterDuff.Mode.SCREEN
                }
            }
            // The adapter's leagueId is passed regardless of the message.
            fShowDetail.setOnClickListener {
                onMsgListener?.onDetailClick(leagueId)
            }
            // The same adapter instance is set again on every bind.
            binding.recyclerView.adapter = historyAdapter
            // A non-empty history resets the full and base lists and shows at most ten rows.
            if (message.matchHistory.list.isNotEmpty()) {
                // Both lists are cleared so nothing is left from the position this holder showed
                // before.
                dataList.clear()
                filterDataList.clear()
                // dataList keeps the message's full history.
                dataList.addAll(message.matchHistory.list)
                // The base list holds the history filtered by whatever flags are currently set,
                // without the ten-row cap.
                filterDataList.addAll(getCurrentList())
                // Computed again for display; getCurrentList always returns a new list.
                val tempList = getCurrentList()
                // Example: 25 matches with no filter show rows 0 to 9. subList returns a view over
                // tempList, not a copy.
                historyAdapter.updateData(
                    if (tempList.size > 10) tempList.subList(0, 10) else tempList
                )
                // noData shows when the flags leave no match.
                binding.noData.visibility =
                    if (tempList.size <= 0) View.VISIBLE else View.GONE
            } else {
                // With an empty history the base is cleared and the adapter is asked to redraw,
                // without updateData.
                filterDataList.clear()
                historyAdapter.notifyDataSetChanged()
                // An empty history always shows noData.
                binding.noData.visibility = View.VISIBLE
            }
            // Runs for both branches, so the summary matches what the adapter holds after this
            // bind.
            showHistoryData()
        }

        /**
         * Computes the summary from historyAdapter.arrPlayerStat, the rows currently shown.
         * Example: 10 rows, nameZd in 8 with 5 wins and 12 goals, nameKd in 6 with 2 wins and 7
         * goals, and 2 draws give 63%, 33% and 20%, averages 1.5 and 1.2, and a remainder of 3 for
         * the third count.
         */
        @SuppressLint("SetTextI18n")
        private fun showHistoryData() {
            // Counts every shown row, including rows in which neither name took part.
            var totalM = 0

            // Rows in which nameZd played, either at home or away.
            var totalValidZd = 0
            var totalValidKd = 0

            // Rows nameZd won by scoring more than the opponent.
            var totalWinZd = 0
            var totalWinKd = 0

            // Drawn rows across all shown rows, whoever played.
            var totalDraw = 0

            // Float, so the averages below divide without integer truncation.
            var totalGoalZd = 0f
            var totalGoalKd = 0f
            // The average goals per valid row for each side.
            var rateWin: Float
            var rateLose: Float

            // Iterates the shown rows only, so the summary follows the active filters and the
            // ten-row cap.
            historyAdapter.arrPlayerStat.forEach { model ->

                totalM++

                if (model.homeName == nameZd) {
                    // nameZd at home: its goals are homeScore and a win means homeScore >
                    // awayScore.
                    totalValidZd++
                    totalGoalZd += model.homeScore
                    if (model.homeScore > model.awayScore)
                        totalWinZd++

                } else if (model.awayName == nameZd) {
                    // nameZd away: its goals are awayScore and a win means awayScore > homeScore.
                    totalValidZd++
                    totalGoalZd += model.awayScore
                    if (model.homeScore < model.awayScore)
                        totalWinZd++
                }
                // nameKd is checked separately from nameZd, so a row between the two teams counts
                // for both.
                if (model.homeName == nameKd) {
                    totalValidKd++
                    totalGoalKd += model.homeScore
                    if (model.homeScore > model.awayScore)
                        totalWinKd++

                } else if (model.awayName == nameKd) {
                    totalValidKd++
                    totalGoalKd += model.awayScore
                    if (model.homeScore < model.awayScore)
                        totalWinKd++
                }

                // A level score counts as a draw whether or not either name played.
                if (model.homeScore == model.awayScore) {
                    totalDraw++
                }
            }
            // With no shown rows, all three rates read 0%.
            if (totalM > 0) {
                // Example: 5 wins in 8 valid rows is 62.5, which %.0f rounds half up to "63%". The
                // replace turns any comma into a dot.
                binding.tvWinRate.text = if (totalValidZd > 0)
                    String.format("%.0f%%", (totalWinZd.toFloat() / totalValidZd) * 100)
                        .replace(",", ".") else "0%"
                // tvLoseRate shows nameKd's win share. Example: 2 of 6 gives 33.3, shown as "33%".
                binding.tvLoseRate.text = if (totalValidKd > 0)
                    String.format("%.0f%%", (totalWinKd.toFloat() / totalValidKd) * 100)
                        .replace(",", ".") else "0%"

                // Draws over all shown rows. Example: 2 of 10 gives "20%".
                binding.tvDrawRate.text =
                    String.format("%.0f%%", (totalDraw.toFloat() / totalM) * 100)
                        .replace(",", ".")
            } else {
                binding.tvWinRate.text = "0%"
                binding.tvLoseRate.text = "0%"
                binding.tvDrawRate.text = "0%"
            }
            // Average goals for nameZd per valid row; zero valid rows give 0.
            if (totalValidZd > 0) {
                // Example: 12 goals over 8 rows gives 1.5.
                rateWin = totalGoalZd / totalValidZd
            } else {
                rateWin = 0.0f
            }
            if (totalValidKd > 0) {
                // Example: 7 goals over 6 rows gives 1.1666…, shown as 1.2.
                rateLose = totalGoalKd / totalValidKd
            } else {
                rateLose = 0.0f
            }

            // %.1f uses the default locale, so a comma decimal separator such as "1,5" becomes
            // "1.5" through the replace.
            val home1GoalZq = java.lang.String.format("%.1f", rateWin).replace(",", ".")
            val home1GoalKq = java.lang.String.format("%.1f", rateLose).replace(",", ".")
            // Both averages are filled into str_average_goals in the order nameZd, nameKd.
            binding.tvAver.text =
                itemView.context.getString(R.string.str_average_goals, home1GoalZq, home1GoalKq)
            // The title shows the number of shown rows in brackets, e.g. "(10)".
            binding.tvHistoryTitle.text =
                itemView.context.getString(R.string.str_match_history) + "($totalM)"

            // The win count is formatted into s_chat_history_win.
            val strWin =
                SpannableString(
                    itemView.context.getString(
                        R.string.s_chat_history_win,
                        totalWinZd
                    )
                )
            // The span length is the number of digits in the count, e.g. 12 wins cover characters
            // 0 and 1; the formatted string is assumed to start with that number.
            strWin.setSpan(StyleSpan(Typeface.NORMAL), 0, totalWinZd.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // AbsoluteSizeSpan with true sizes those characters at 14dp.
            strWin.setSpan(AbsoluteSizeSpan(14, true), 0, totalWinZd.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvWin.text = strWin
            val strDraw =
                SpannableString(
                    itemView.context.getString(
                        R.string.s_chat_history_draw,
                        totalDraw
                    )
                )

            // Styles as many leading characters as the draw count has digits.
            strDraw.setSpan(StyleSpan(Typeface.NORMAL), 0, totalDraw.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            strDraw.setSpan(AbsoluteSizeSpan(14, true), 0, totalDraw.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.tvDraw.text = strDraw
            // The third count is formatted with the same s_chat_history_win resource as the win
            // count.
            val strLose =
                SpannableString(
                    itemView.context.getString(
                        R.string.s_chat_history_win,
                        totalM - totalWinZd - totalDraw
                    )
                )
            // The remainder is totalM - totalWinZd - totalDraw, so every row that is neither a
            // nameZd win nor a draw counts, including rows without nameZd. Example: 10 - 5 - 2 =
            // 3.
            strLose.setSpan(StyleSpan(Typeface.NORMAL), 0, (totalM - totalWinZd - totalDraw).toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            strLose.setSpan(AbsoluteSizeSpan(14, true), 0, (totalM - totalWinZd - totalDraw).toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Shown in tvLose.
            binding.tvLose.text = strLose
        }

        /**
         * 获得当前列表
         * */
        private fun getCurrentList(data: MutableList<MessageStream.TeamMatch> = dataList): MutableList<MessageStream.TeamMatch> {
            // An empty leagueId is compared as "0".
            val id = if (leagueId.isEmpty()) "0" else leagueId
            return if (commonLeague && commonHomeAway) { //同赛&&主客同
                // Both flags: nameZd at home, nameKd away and the same league. Example: A (zd
                // home, league 5), B (kd home, league 5) and C (zd home, league 9) with leagueId
                // "5" give [A].
                val tempList = mutableListOf<MessageStream.TeamMatch>()
                data.forEach {
                    // The home and away order must match exactly; the reverse fixture is left out.
                    if (it.homeName == nameZd && it.awayName == nameKd && it.leagueId == id) {
                        tempList.add(it)
                    }
                }
                tempList
            } else if (commonLeague) { // 同赛
                // League only: the same example gives [A, B].
                val tempList = mutableListOf<MessageStream.TeamMatch>()
                data.forEach {
                    // leagueId is compared as a string with id.
                    if (it.leagueId == id) {
                        tempList.add(it)
                    }
                }
                tempList
            } else if (commonHomeAway) { // 主客同
                // Home and away only: the same example gives [A, C].
                val tempList = mutableListOf<MessageStream.TeamMatch>()
                data.forEach {
                    // Same fixed orientation as the combined filter.
                    if (it.homeName == nameZd && it.awayName == nameKd) {
                        tempList.add(it)
                    }
                }
                tempList
            } else data.toMutableList()
        }
    }

    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context



    /**
     * 球队阵型
     */
    inner class ViewHolderMatchLineUp(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Shows one side's lineup at a time. The first bind builds the zd side, and the two tabs
         * rebuild conParent for either side on tap.
         */
        fun bindItems(message: Message.Payload) {
            val txtHost = itemView.findViewById<TextView>(R.id.txtHost)
            val txtAway = itemView.findViewById<TextView>(R.id.txtAway)
            val txtLineUp = itemView.findViewById<TextView>(R.id.txtLineUp)
            val txtWeather = itemView.findViewById<TextView>(R.id.txtWeather)
            val txtDetail = itemView.findViewById<TextView>(R.id.txtDetail)
            val imgAvatar = itemView.findViewById<ImageFilterView>(R.id.imgAvatar)
            val imgTeam = itemView.findViewById<ImageView>(R.id.imgTeam)
            // ivLinUpBg is the image the row builders anchor the top and bottom rows to.
            val ivLinUpBg = itemView.findViewById<ImageView>(R.id.ivLinUpBg)
            val conParent = itemView.findViewById<ConstraintLayout>(R.id.conParent)
            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.floating_button
                )
            )
            // The first bind shows homeFormation with the zd side; tab backgrounds are not changed
            // here.
            txtLineUp.text = message.lineup.homeFormation
            // The team image is loaded from zdImgName through Glide.
            Glide.with(itemView.context).load(message.lineup.zdImgName).into(imgTeam)
            // Rebuilds every row, removing anything after child 0 of conParent first.
            createZdPlayerLayout2(message.lineup.zdLineUps,conParent,ivLinUpBg)
            // Listeners are replaced on every bind and capture this bind's message.
            txtHost.setOnClickListener {
                // The tapped tab gets the rounded shape tinted colorGreenMain in SCREEN mode.
                txtHost.setBackgroundResource(R.drawable.shape_white4_radius4)
                txtHost.backgroundTintList =
                    ContextCompat.getColorStateList(itemView.context,R.color.colorGreenMain)
                txtHost.backgroundTintMode = PorterDuff.Mode.SCREEN
                // Resource 0 removes the other tab's background.
                txtAway.setBackgroundResource(0)
                // Each tap rebuilds all rows from scratch; the earlier rows are removed by
                // createZdPlayerLayout2.
                createZdPlayerLayout2(message.lineup.zdLineUps,conParent,ivLinUpBg)
                txtLineUp.text = message.lineup.homeFormation
                Glide.with(itemView.context).load(message.lineup.zdImgName).into(imgTeam)
            }
            txtAway.setOnClickListener {
                // The away tab uses colorMain as its tint.
                txtAway.setBackgroundResource(R.drawable.shape_white4_radius4)
                txtAway.backgroundTintList =
                    ContextCompat.getColorStateList(itemView.context,R.color.colorMain)
                txtAway.backgroundTintMode = PorterDuff.Mode.SCREEN
                txtHost.setBackgroundResource(0)
                // The away formation text and image replace the zd ones.
                txtLineUp.text = message.lineup.awayFormation
                Glide.with(itemView.context).load(message.lineup.kdImgName).into(imgTeam)
                // Rebuilds the rows with away badge backgrounds.
                createKdPlayerLayout2(message.lineup.kdLineUps,conParent,ivLinUpBg)
            }
            txtDetail.setOnClickListener {
                // positionPlayer must hold String values at indices 6, 7 and 8. A shorter list
                // throws IndexOutOfBoundsException and a non-String value ClassCastException, both
                // when the button is tapped.
                MatchUtils.startMatchDetailActivity(itemView.context,message.positionPlayer[8] as String,
                    message.positionPlayer[6] as String,message.positionPlayer[7] as String,leagueId)
            }

        }
    }

    /**
     * 球队数据
     */
    inner class ViewHolderMatchPlayerStat(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Fills a nested list with the message's player stats through a new adapter on every bind.
         */
        fun bindItems(message: Message.Payload) {
            val imgAvatar = itemView.findViewById<ImageView>(R.id.imgAvatar)
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
            // Index 5 is cast to MessageStream.PlayerStat to set expand = true; a different
            // element type there throws ClassCastException.
            if (message.playerStat.size > 5) {
                (message.playerStat[5] as MessageStream.PlayerStat).expand = true
            }

            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.floating_button
                )
            )
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            // The message's own list is passed, so the expand flag stays on the model.
            recyclerView.adapter = MatchPlayerStatListingAdapter(message.playerStat)
        }
    }

    /**
     * 积分排名
     */
    inner class ViewHolderMatchRank(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Fills a nested list with the message's ranking rows.
         */
        fun bindItems(message: Message.Payload) {
            val imgAvatar = itemView.findViewById<ImageView>(R.id.imgAvatar)
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
            // The sixth ranking row is cast to RankResult.Result and marked expand = true.
            if (message.rank.size > 5) {
                (message.rank[5] as RankResult.Result).expand = true
            }

            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.floating_button
                )
            )
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            // A new adapter over the message's own list on every bind.
            recyclerView.adapter = MatchRankListingAdapter(message.rank)
        }
    }


    /**
     * 比赛结果
     */
    inner class ViewHolderMatchResult(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Fills a nested list with match results and passes onMatchResultListener on.
         */
        fun bindItems(message: Message.Payload) {
            val imgAvatar = itemView.findViewById<ImageView>(R.id.imgAvatar)
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
            // The sixth result is cast to MatchResult.GameModel and marked expand = true.
            if (message.gameResultModel.size >5){
                (message.gameResultModel[5] as MatchResult.GameModel).expand = true
            }
            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.floating_button
                )
            )
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            // onMatchResultListener may be null and is passed unchanged.
            recyclerView.adapter = MatchResultListingAdapter(message.gameResultModel,onMatchResultListener)
        }
    }


    /**
     * 球员统计
     */
    inner class ViewHolderMatchStatistics(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Copies fourteen statistic fields into their labels, one to one.
         */
        fun bindItems(message: Message.Payload) {
            val imgAvatar = itemView.findViewById<ImageView>(R.id.imgAvatar)
            val txtGoal = itemView.findViewById<TextView>(R.id.txtGoal)
            val txtAssist = itemView.findViewById<TextView>(R.id.txtAssist)
            val txtAverageAtk = itemView.findViewById<TextView>(R.id.txtAverageAtk)
            val txtAverageAtkOnTarget = itemView.findViewById<TextView>(R.id.txtAverageAtkOnTarget)
            val txtPassRate = itemView.findViewById<TextView>(R.id.txtPassRate)
            val txtSuccessPassRate = itemView.findViewById<TextView>(R.id.txtSuccessPassRate)
            val txtKeyPassRate = itemView.findViewById<TextView>(R.id.txtKeyPassRate)
            val txtMistake = itemView.findViewById<TextView>(R.id.txtMistake)
            val txtTackle = itemView.findViewById<TextView>(R.id.txtTackle)
            val txtBlock = itemView.findViewById<TextView>(R.id.txtBlock)
            val txtResolve = itemView.findViewById<TextView>(R.id.txtResolve)
            val txtFoul = itemView.findViewById<TextView>(R.id.txtFoul)
            val txtYellow = itemView.findViewById<TextView>(R.id.txtYellow)
            val txtRed = itemView.findViewById<TextView>(R.id.txtRed)

            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.floating_button
                )
            )

            // Numeric fields are converted with toString before display.
            txtGoal.text = message.statistics.goals.toString()
            // txtAssist shows penaltyGoals.
            txtAssist.text =  message.statistics.penaltyGoals.toString()
            // shots, shotsTarget and passSucRate are assigned without conversion.
            txtAverageAtk.text = message.statistics.shots
            txtAverageAtkOnTarget.text = message.statistics.shotsTarget
            txtPassRate.text = message.statistics.passSuc.toString()
            txtSuccessPassRate.text =  message.statistics.passSucRate
            txtKeyPassRate.text =  message.statistics.keyPass.toString()
            txtMistake.text =  message.statistics.turnOver.toString()
            txtTackle.text =  message.statistics.tackle.toString()
            txtBlock.text = message.statistics.interception.toString()
            txtResolve.text =  message.statistics.clearance.toString()
            txtFoul.text = message.statistics.fouls.toString()
            txtYellow.text =  message.statistics.yellow.toString()
            txtRed.text =  message.statistics.red.toString()
        }
    }


    /**
     * Shows the pending row's avatar and decides whether to show a time label.
     */
    inner class ViewHolderPending(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The parameter is named result but is the row's Message.Payload.
         */
        fun bindItems(result: Message.Payload) {
            val imgAvatar = itemView.findViewById<ImageView>(R.id.imgAvatar)
            val tvTime = itemView.findViewById<TextView>(R.id.tvTime)
            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.floating_button
                )
            )
            // show the time only for the first message or after a gap of more than five minutes
            val pos = position
            // The first row in the list always shows its time.
            if (pos == 0) {
                tvTime.text = DateTimeUtils.extractDateTime(result.timestamp)
                tvTime.visibility = View.VISIBLE
            } else {
                // 5 * 60 * 1000 is 300000, the same threshold the chat holders write as 300000L.
                // The gap must be strictly greater: 300001 shows the time, 300000 does not. When
                // the gap is smaller, nothing is set, so tvTime keeps the state it already had.
                if (result.timestamp - arrPayout[pos - 1].timestamp > 5 * 60 * 1000) {
                    tvTime.text = DateTimeUtils.extractDateTime(result.timestamp)
                    tvTime.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Renders a prediction message as Markdown with tables and applies the same time rule as the
     * pending row.
     */
    inner class ViewHolderPrediction(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once when the holder is created and reused on every bind.
         */
        val txtMsg = itemView.findViewById<TextView>(R.id.txtMsg)
        private val tvTime = itemView.findViewById<TextView>(R.id.tvTime)
        fun bindItems(result: Message.Payload) {
            val imgAvatar = itemView.findViewById<ImageFilterView>(R.id.imgAvatar)
            // Loads AppConfig.AVATAR_ID and falls back to svg_default_avatar2 if the load fails.
            Glide.with(itemView.context).load(AppConfig.AVATAR_ID)
                .error(R.drawable.svg_default_avatar2).into(imgAvatar)
            // Table borders use the table_border colour, and cells get 6dp of padding converted
            // for the screen density.
            val tableTheme =
                TableTheme.buildWithDefaults(itemView.context)
                    .tableBorderColor(
                        itemView.context.resources.getColor(
                            R.color.table_border,
                            null
                        )
                    )
                    .tableCellPadding(DensityUtils.dpToPxInt(itemView.context, 6f)).build()
            // A new Markwon instance is built on every bind. Every "##" is replaced by "###", so
            // "## a" becomes "### a" and "### b" becomes "#### b", one level smaller.
            Markwon.builder(itemView.context).usePlugin(CorePlugin.create())
                .usePlugin(TablePlugin.create(tableTheme)).build()
                .setMarkdown(txtMsg, result.msg.replace("##", "###"))

            // show the time only for the first message or after a gap of more than five minutes
            val pos = position
            // The first row always shows its time.
            if (pos == 0) {
                tvTime.text = DateTimeUtils.extractDateTime(result.timestamp)
                tvTime.visibility = View.VISIBLE
            } else {
                // The time shows only for a gap greater than 300000; otherwise tvTime is left
                // unchanged.
                if (result.timestamp - arrPayout[pos - 1].timestamp > 5 * 60 * 1000) {
                    tvTime.text = DateTimeUtils.extractDateTime(result.timestamp)
                    tvTime.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Holder for item_msg_send rows. It binds the message text and time and takes the refreshMsg
     * partial update through updateTextContent.
     */
    inner class ViewHolderReceive(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Kept as a field so onBindViewHolder can attach the long-press listener and
         * updateTextContent can rewrite the text.
         */
        val txtMsg: AppCompatTextView = itemView.findViewById(R.id.txtMsg)
        private val tvTime: TextView = itemView.findViewById(R.id.tvTime)

        /**
         * Shows the message text and then either hides or fills the time label.
         */
        fun bindItems(result: Message.Payload) {
            val imgAvatar: ImageFilterView = itemView.findViewById(R.id.imgAvatar)
            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(itemView.context, R.drawable.floating_button))
            // Message type 10 shows the AI chat intro text instead of the message body
            if (result.msgType != 10) {
                // Plain text assignment; no link spans or movement method are set on this path.
                txtMsg.text = result.msg
            } else {
                txtMsg.text = itemView.context.getString(R.string.s_ai_chat_intro_msg)
            }
            // Link colour used for any link spans in the text.
            txtMsg.setLinkTextColor(Color.parseColor("#03A9F4"))

            // Hide the time when the previous message is at most five minutes older
            if (position != 0 && result.timestamp - arrPayout[position - 1].timestamp <= 300000L) {
                // Setting GONE also clears a time label left from the position this holder showed
                // before.
                tvTime.visibility = View.GONE
                // Returns early, so the time text is not touched when hidden.
                return
            }
            // Shown for the first row or for a gap over 300000 from the previous row.
            tvTime.text = DateTimeUtils.extractDateTime(result.timestamp)
            tvTime.visibility = View.VISIBLE
        }

        /**
         * Used for the refreshMsg partial update. While inputStatus is set it shows plain,
         * disabled text; otherwise it makes the first http or https link clickable.
         */
        fun updateTextContent(payload: Message.Payload) {
            // While inputStatus is true the text is shown plain, with white link colour.
            if (payload.inputStatus) {
                txtMsg.text = payload.msg
                txtMsg.setLinkTextColor(Color.parseColor("#FFFFFFFF"))
                // While disabled, the view does not perform its click or long-click handling.
                txtMsg.isEnabled = false
                // Returns before any span work.
                return
            }
            // Spans are added to a copy of the message.
            val spannable = SpannableString(payload.msg)
            // Make the first http/https link in the message clickable
            val match = Regex("(http://[\\w\\-\\._~:/?#\\[\\]@!$&'()*+,;=]+|https://[\\w\\-\\._~:/?#\\[\\]@!$&'()*+,;=]+)")
                .find(payload.msg)
            if (match != null) {
                // The matched text is opened exactly as written.
                val url = match.value
                val start = match.range.first
                // range.last is inclusive, so 1 is added to get the exclusive span end.
                val end = match.range.last + 1
                // The span's onClick opens the URL with ACTION_VIEW. If no installed app handles
                // it, startActivity throws ActivityNotFoundException.
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Started from the tapped widget's context.
                        widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // A blue foreground span is laid over the same characters as the clickable span.
                spannable.setSpan(ForegroundColorSpan(Color.BLUE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // LinkMovementMethod is what routes taps to the ClickableSpan.
            txtMsg.movementMethod = LinkMovementMethod.getInstance()
            txtMsg.text = spannable
            txtMsg.setLinkTextColor(Color.parseColor("#03A9F4"))
            // Re-enabled in case an earlier inputStatus update disabled the view.
            txtMsg.isEnabled = true
        }
    }

    /**
     * Holder for item_msg_receive rows. It binds the AppConfig avatar, the face-converted text and
     * the time.
     */
    inner class ViewHolderSend(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Kept as a field so onBindViewHolder can attach the long-press listener.
         */
        val txtMsg: TextView = itemView.findViewById(R.id.txtMsg)
        private val tvTime: TextView = itemView.findViewById(R.id.tvTime)

        fun bindItems(
            result: Message.Payload
        ) {
            // The ImageFilterView is cast to ImageView for Glide; if the load fails,
            // svg_default_avatar2 is shown.
            Glide.with(itemView.context).load(AppConfig.AVATAR_ID)
                .error(R.drawable.svg_default_avatar2).into(itemView.findViewById<ImageFilterView>(R.id.imgAvatar) as ImageView)
            // The message is passed through StringUtils.getFaceContent together with txtMsg, and
            // its return value is what appears.
            txtMsg.text = StringUtils.getFaceContent(itemView.context, txtMsg, SpannableString(result.msg.toString()))

            // Within 300000 of the previous row this returns without changing tvTime, so its
            // visibility stays as the layout or an earlier bind left it.
            if (position != 0 && result.timestamp - arrPayout[position - 1].timestamp <= 300000L) {
                return
            }
            // Shown for the first row or for a gap over 300000.
            tvTime.text = DateTimeUtils.extractDateTime(result.timestamp)
            tvTime.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the message's text live entries in a nested list with a loading row at the end.
     */
    inner class ViewHolderTextLive(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(message: Message.Payload) {
            // Both views are cast from View; a layout without these ids would throw here.
            val imgAvatar = itemView.findViewById<View>(R.id.imgAvatar) as ImageView
            val recyclerView = itemView.findViewById<View>(R.id.recyclerView) as RecyclerView
            // Appends a loading entry, once, to the message's own list, which the nested adapter
            // then receives directly.
            if (message.textLive.none { it.isLoading }) {
                // Adds the loading entry to the message's own list only if none is present, so
                // repeated binds of the same message add it just once.
                message.textLive.add(MessageStream.TextLive(isLoading = true))
            }

            imgAvatar.let {
                it.setImageDrawable(
                    AppCompatResources.getDrawable(itemView.context, R.drawable.floating_button))
            }
            recyclerView.let {
                it.layoutManager = LinearLayoutManager(itemView.context)
                // The nested adapter gets the message's list itself, including the loading entry.
                it.adapter = MatchTextLiveListingAdapter(message.textLive)
            }
        }
    }
}
