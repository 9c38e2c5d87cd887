/*
 * Holds one text view for a MultiTypeAdapter row and routes taps on the whole row through
 * MatchRowListener kind 0.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.collect.MultiTypeAdapter
import com.tt.tosport.R

class TextViewHolder(
    adapter: MultiTypeAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {
    val textView: TextView

    init {
        // Set once per holder; kind 0 reads the position at click time, so the position stays
        // correct after the holder is rebound.
        view.setOnClickListener(
            MatchRowListener(
                0,
                this,
                adapter
            )
        )
        this.textView = view.findViewById<TextView>(R.id.textView1)
    }
}
