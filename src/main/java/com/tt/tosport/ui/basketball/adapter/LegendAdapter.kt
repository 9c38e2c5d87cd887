/*
 * Lists legend entries as a key next to its description. Each LegendItem carries the key text
 * directly and the description as a string resource id. That id is resolved through the row's
 * context at bind time, so the text follows the current resources.
 */
package com.tt.tosport.ui.basketball.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.response.LegendItem

class LegendAdapter(private val data: List<LegendItem>) :
    RecyclerView.Adapter<LegendAdapter.VH>() {

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val tvKey: TextView = view.findViewById(R.id.tvKey)
        val tvDesc: TextView = view.findViewById(R.id.tvDesc)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_legend, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = data[position]
        holder.tvKey.text = item.key
        holder.tvDesc.text = holder.itemView.context.getString(item.labelRes)
    }

    override fun getItemCount(): Int = data.size
}
