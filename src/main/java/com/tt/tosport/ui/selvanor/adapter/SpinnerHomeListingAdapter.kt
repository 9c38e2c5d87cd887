package com.tt.tosport.ui.selvanor.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

/**
 * Shows a list of drop-down options and reports a tapped row's text and index to the listener;
 * dropDownPosition changes only how rows are labelled.
 */
class SpinnerHomeListingAdapter(
    private val roundNumList: ArrayList<String>,
    private val dropDownPosition:Int,
    private val onSpinnerRoundNumListener: OnSpinnerRoundNumListener,
) :
    RecyclerView.Adapter<SpinnerHomeListingAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_drop_down, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The same dropDownPosition applies to every row.
        holder.bindItems(roundNumList[position], position,dropDownPosition)

        holder.itemView.setOnClickListener {
            // The list and position are read when the tap happens, so the list must still hold
            // that index.
            onSpinnerRoundNumListener.onSpinnerRoundNumClick(roundNumList[position], position)
        }
    }

    override fun getItemCount(): Int {
        return roundNumList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bindItems(roundNum: String, position: Int,dropDownPosition:Int) {
            val txtDesc: TextView = itemView.findViewById(R.id.txtDesc)
            // 轮次下拉框：首项原样显示，其余加“轮”
            if (dropDownPosition==3){
                if (position==0){
                    txtDesc.text = roundNum
                }else{
                    txtDesc.text = "${roundNum}轮"
                }
            }else{
                txtDesc.text = roundNum
            }
        }
    }

    /**
     * Gets the option's raw text without the suffix, together with its index in the list.
     */
    interface OnSpinnerRoundNumListener {
        fun onSpinnerRoundNumClick(roundNum: String, position: Int)
    }
}
