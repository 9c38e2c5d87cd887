/*
 * Single-row header adapter that shows a PointHeaderModel through OddsPointHeaderViewHolder. It
 * also holds the state that holder uses: the two selectors, the pointFilter callback, the selected
 * tab and the fixed tab list.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.debugtools.ReceiverInvoker
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemOddsPointHeaderBinding
import com.tt.tosport.response.PointHeaderModel

/**
 * 积分头部Adapter
 */
class OddsPointHeaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var header: PointHeaderModel? = null

    @JvmField var firstSelector: ReceiverInvoker? = null

    @JvmField var secondSelector: ReceiverInvoker? = null

    var pointFilter: ((Int?) -> Unit)? = null

    /**
     * Index into tabItems; 0 is the "all" tab.
     */
    @JvmField var selectedIndex: Int = 0

    /**
     * Each tab pairs a label resource with a value; the "all" tab's value is null.
     */
    @JvmField val tabItems: List<Pair<Int, Int?>> = listOf(
        Pair(R.string.s_score_schedule_all, null),
        Pair(R.string.str_football, 1),
        Pair(R.string.str_basketball, 2),
    )

    val clickListener = TabSelectedListener(this)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val header = header
        val holder = holder as OddsPointHeaderViewHolder
        if (header != null) {
            holder.bind(header)
        }
    }

    /**
     * Both paths end in bind(header): a payload rebinds directly, and an empty payload list goes
     * through super to the two-argument overload.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val holder = holder as OddsPointHeaderViewHolder
        if (payloads.isNotEmpty()) {
            header?.let {
                holder.bind(it)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Always exactly one row, even before header is set; a row bound while header is null stays
     * unbound.
     */
    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val vBinding = ItemOddsPointHeaderBinding.inflate(inflater, parent, false)
        return OddsPointHeaderViewHolder(this, vBinding)
    }
}
