/*
 * Supplies the string rows for a dropdown list and highlights rows by their text rather than their
 * index. getView reuses convertView or inflates the small round item layout, then sets the text
 * and colour. getItem returns the string and getItemId returns the index.
 */
package com.tt.tosport.ui.selvanor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.tt.tosport.R

import java.util.ArrayList

class LeagueSessionSpinnerAdapter(
    private val context: Context,
    private val dataList: ArrayList<String>,
    private val currentRound: String?
) :
    BaseAdapter() {
    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(i: Int): String {
        return dataList[i]
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(i: Int, convertView: View?, viewGroup: ViewGroup?): View {
        var convertView = convertView
        if (convertView == null) {
            convertView =
                LayoutInflater.from(context).inflate(R.layout.item_pop_round_small, viewGroup, false)

        }
        val textView1 = convertView!!.findViewById<TextView>(R.id.textView1)
        textView1.text = dataList[i]
        // Both branches set a colour, so a recycled view never keeps the highlight from an earlier
        // row.
        if (dataList[i] == currentRound) {
            textView1.setTextColor(context.getColor(R.color.colorMain))
        } else {
            textView1.setTextColor(context.getColor(R.color.white))
        }
        return convertView
    }

}
