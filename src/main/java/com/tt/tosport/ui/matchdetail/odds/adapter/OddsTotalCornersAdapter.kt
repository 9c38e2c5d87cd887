/*
 * Builds the rows of a corner over/under odds table. getValues turns each odds entry of the result
 * at an adapter position into three cells: the handicap tinted with handicapColor, then the over
 * and under odds, each coloured by getColor from the base adapter.
 */
package com.tt.tosport.ui.matchdetail.odds.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tt.tosport.R
import com.tt.tosport.response.OddsResponse

/**
 *角球大小盘适配器
 */
class OddsTotalCornersAdapter : BaseChildOddsAdapter<OddsTotalCornersAdapter.ViewHolder>("4") {

    override fun getValues(result: OddsResponse.OddsResult, bindingAdapterPosition: Int): List<List<CharSequence>> {
        // The rows come from mData at this position, while result is used only to find each
        // entry's index for getColor; indexOf gives -1 when the entry is not in result.odds.
        val data = mData[bindingAdapterPosition] as OddsResponse.OddsResult
        return data.odds.map { info ->
            val position = result.odds.indexOf(info)
            val value = get2Point(info.handicap)
            // Missing odds show as "-". For example, overOdds null and underOdds "0.85" give the
            // cells handicap, "-", "0.85".
            val overOdds = info.overOdds ?: "-"
            val underOdds = info.underOdds ?: "-"
            val spannableString = SpannableString(value)
            spannableString.setSpan(
                ForegroundColorSpan(handicapColor),
                0,
                value.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            listOf(
                spannableString,
                getColorTxt(overOdds, getColor(bindingAdapterPosition, position, "over")),
                getColorTxt(underOdds, getColor(bindingAdapterPosition, position, "under"))
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_odds_total_corners, parent, false))
    }

    inner class ViewHolder(itemView: View) : BaseOddsAdapter.ViewHolder<OddsResponse.OddsResult>(itemView) {
        override fun bindItems(result: OddsResponse.OddsResult) {

        }
    }
}
