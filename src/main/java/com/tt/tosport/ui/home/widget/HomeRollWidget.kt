/*
 * A collapsible panel that shows a list of matches under a header that toggles it. The constructor
 * inflates the layout, and initView caches the child views and wires the header click.
 * bindRollData must be called before the list shows anything: it attaches the HomeRollAdapter,
 * passes it the matches, and stores the HomeItem.Roll item. The item's isShow flag is the expanded
 * state, read and written by both the click handler and bindRollData, so rebinding the same item
 * restores what the user last chose. initOddsColor and refresh pass through to the adapter once it
 * exists.
 */
package com.tt.tosport.ui.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tt.tosport.R
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.home.adapter.HomeItem
import com.tt.tosport.ui.home.adapter.HomeRollAdapter
import com.tt.tosport.ui.odds.ShowOddsDialogListener
import com.tt.tosport.util.RefreshMatchListener

class HomeRollWidget : FrameLayout, RefreshMatchListener {
    private var rcMatches: RecyclerView? = null
    private var tvState: TextView? = null
    private var ivState: ImageView? = null
    private var linShowHidden: LinearLayout? = null
    private var tvRollMatchCnt: TextView? = null
    private var mRoll: HomeItem.Roll? = null
    private var homeRollAdapter: HomeRollAdapter? = null
    private var oddsDialogListener: ShowOddsDialogListener? = null

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        val v = LayoutInflater.from(context).inflate(R.layout.layout_roll_match_view, this)
        initView(v)
    }

    private fun initView(v: View?) {
        rcMatches = v?.findViewById(R.id.rcMatches)
        linShowHidden = v?.findViewById(R.id.linShowHidden)
        tvState = v?.findViewById(R.id.tvState)
        ivState = v?.findViewById(R.id.ivState)
        tvRollMatchCnt = v?.findViewById(R.id.tvRollMatchCnt)
        // The click flips isShow, then applies the new state. In the expanded state the count text
        // stays visible only when the adapter has no rows, so the "no match" message is shown
        // instead of an empty list.
        linShowHidden?.setOnClickListener {
            // With no bound roll item the list is treated as currently shown
            val state = mRoll?.isShow ?: true
            // With no bound item nothing is written back, so every click without an item repeats
            // the collapse.
            mRoll?.isShow = !state
            if (!state) {
                rcMatches?.isVisible = true
                if (homeRollAdapter?.dataList?.isNotEmpty() == true) {
                    tvRollMatchCnt?.isVisible = false
                } else {
                    tvRollMatchCnt?.isVisible = true
                }
            } else {
                rcMatches?.isVisible = false
                tvRollMatchCnt?.isVisible = true
            }
            tvState?.text = context.getString(if (!state) R.string.str_roll_match_hide else R.string.str_roll_match_show)
            ivState?.setImageResource(if (!state) R.mipmap.ic_roll_arrow_up else R.mipmap.ic_roll_arrow_down)
        }
    }

    fun bindRollData(leagues: ArrayList<MatchResponse.MatchVo>, oddsDialogListener: ShowOddsDialogListener, item: HomeItem.Roll) {
        // Uses the listener's shared view pool, so view holders can be reused across widgets that
        // share that pool.
        rcMatches?.setRecycledViewPool(oddsDialogListener.recycledViewPool)
        mRoll = item
        this.oddsDialogListener = oddsDialogListener
        // The adapter and layout manager are created once, on the first bind. Later binds only
        // replace the data, which keeps the same adapter on the RecyclerView.
        if (homeRollAdapter == null) {
            this.homeRollAdapter = HomeRollAdapter(
                context,
                arrayListOf(), oddsDialogListener
            )
            rcMatches?.adapter = this.homeRollAdapter
            rcMatches?.layoutManager = LinearLayoutManager(context)
            homeRollAdapter?.updateData(leagues)
        } else
            homeRollAdapter?.updateData(leagues)

        // Counts the adapter's dataList after the update. For example, 3 rows give the count
        // string filled with "3", and 0 rows give the no-match text.
        if (homeRollAdapter?.dataList?.isNotEmpty() == true) {
            tvRollMatchCnt?.text = context.getString(R.string.str_roll_match_count,
                homeRollAdapter?.dataList?.size.toString()
            )
        } else {
            tvRollMatchCnt?.text = context.getString(R.string.str_roll_no_match)
        }

        // Follows the stored flag, not the current view state, so a rebind resets visibility,
        // label and arrow to match the item.
        if (item.isShow) {
            rcMatches?.isVisible = true
            tvRollMatchCnt?.isVisible = false
        } else {
            rcMatches?.isVisible = false
            tvRollMatchCnt?.isVisible = true
        }
        tvState?.text = context.getString(if (item.isShow) R.string.str_roll_match_hide else R.string.str_roll_match_show)
        ivState?.setImageResource(if (item.isShow) R.mipmap.ic_roll_arrow_up else R.mipmap.ic_roll_arrow_down)
    }

    /**
     * Before the first bindRollData the adapter is null, so this does nothing.
     */
    override fun initOddsColor() {
        (rcMatches?.adapter as HomeRollAdapter?)?.initOddsColor()
    }

    /**
     * Rebinds every row without changing the data, for example to redraw changed values. Before
     * the first bind the adapter is null and nothing happens.
     */
    fun refresh() {
        val adapter = rcMatches?.adapter as HomeRollAdapter?
        adapter?.notifyItemRangeChanged(0, adapter.itemCount)
    }
}
