/*
 * Shows exactly one row, inflated from ItemOddsPointBottomBinding, in a fixed block. Binding sets
 * no data, so the row always shows the layout's own content.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.databinding.ItemOddsPointBottomBinding

class OddsPointBottomAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemOddsPointBottomBinding = ItemOddsPointBottomBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OddsPointBottomViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast only checks the holder type; no view is filled in.
        holder as OddsPointBottomViewHolder
    }

    override fun getItemCount(): Int {
        // A fixed count of one, whatever data exists.
        return 1
    }
}
