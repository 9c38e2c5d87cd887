/*
 * Shows a horizontal-width-based grid of selectable header images, where each cell is a square
 * sized from the screen width and a marker view shows the chosen item. Selection state lives in
 * the `isSelect` flag of the shared `items` list: a tap clears every flag, sets the tapped one and
 * rebinds all rows, so at most one marker stays visible after a tap.
 */
package com.tt.tosport.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.data.HeaderImage
import com.tt.tosport.util.ScreenUtils

class ChoiceHeaderAdapter(private val items: MutableList<HeaderImage>, val context: Context) :
    RecyclerView.Adapter<ChoiceHeaderAdapter.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivHeader: ImageView = itemView.findViewById(R.id.ivHead)
        val vChoice: View = itemView.findViewById(R.id.vChoice)

    };override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_choice_header, parent, false)
        return ViewHolder(view)

    };override fun getItemCount() = items.size;@SuppressLint("NotifyDataSetChanged")

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.vChoice.visibility = if (item.isSelect) View.VISIBLE else View.GONE
        // Four equal squares fit across the screen after removing 104 dp of spacing; e.g. a 1080
        // px screen where dp2px gives 312 yields (1080 - 312) / 4 = 192 px per side, with integer
        // division dropping any remainder.
        val w = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(104f, context)) / 4
        val lp = holder.ivHeader.layoutParams;lp.width = w;lp.height = w;
        holder.ivHeader.layoutParams = lp
        // With a null `headerId` nothing is loaded, so a recycled holder keeps whatever image it
        // showed before.
        item.headerId?.let {
            Glide.with(context).load(it).error(R.mipmap.icon_default_player).into(holder.ivHeader)
        }
        holder.itemView.setOnClickListener {
            // Only the shared list is mutated here, and `notifyDataSetChanged` then rebinds every
            // row so the previously selected marker is hidden.
            items.forEach {
                if (it.isSelect) it.isSelect = false
            }
            item.isSelect = true
            notifyDataSetChanged()
        }
    }

    /**
     * Numbers 1 to 12 map to profile image resources; any other number returns 0.
     */
    private fun getHeader(num: Int): Int {
        return when (num) {
            1 -> R.mipmap.sc_profile_01
            2 -> R.mipmap.sc_profile_02
            3 -> R.mipmap.sc_profile_03
            4 -> R.mipmap.sc_profile_04
            5 -> R.mipmap.sc_profile_05
            6 -> R.mipmap.sc_profile_06
            7 -> R.mipmap.sc_profile_07
            8 -> R.mipmap.sc_profile_08
            9 -> R.mipmap.sc_profile_09
            10 -> R.mipmap.sc_profile_10
            11 -> R.mipmap.sc_profile_11
            12 -> R.mipmap.sc_profile_12
            else -> {
                0
            }
        }
    }

}
