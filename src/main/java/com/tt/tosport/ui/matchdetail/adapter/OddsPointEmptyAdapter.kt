/*
 * A RecyclerView adapter that shows either no rows or a single empty-state row from
 * item_odds_point_empty, switched on and off through setShow; the row carries no data, so binding
 * does nothing.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class OddsPointEmptyAdapter : RecyclerView.Adapter<OddsPointEmptyAdapter.EmptyViewHolder>() {

    private var show = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_odds_point_empty, parent, false)
        return EmptyViewHolder(view)
    }

    override fun onBindViewHolder(holder: EmptyViewHolder, position: Int) {
        // Empty state — nothing to bind.
    }

    /**
     * The item count is 1 only while show is true.
     */
    override fun getItemCount(): Int = if (show) 1 else 0

    fun setShow(value: Boolean) {
        // Returning on an unchanged value avoids sending an insert or remove notice that would not
        // match the real item count.
        if (show == value) return
        show = value
        // Position 0 is always the only slot.
        if (value) notifyItemInserted(0) else notifyItemRemoved(0)
    }

    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Converts dp to pixels by screen density and truncates, so 8 at density 2.0 gives 16.
     */
    private fun dp(view: View, v: Int): Int = (v * view.resources.displayMetrics.density).toInt()
}
