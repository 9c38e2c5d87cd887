/*
 * Shows recommended matches in a row of cards whose widths depend on each match's isSingle flag. A
 * single match spans the screen minus 16dp on each side, while the other matches take a fixed
 * 296dp width with small gaps between them. Each full bind sets the sizes and margins first and
 * then calls bindItem to fill the card. The same odds map is passed to every bindItem call.
 */
package app.collect

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callback.HomeCallback
import com.tt.tosport.R
import com.tt.tosport.response.MatchResponse
import parcel.ComparisonHelper

class RecommendAdapter constructor(private val context: Context, var items: ArrayList<MatchResponse.MatchVo>,
                                   private val listener: HomeCallback) :
    RecyclerView.Adapter<MatchViewHolder>() {
    /**
     * One map is shared by all rows through bindItem, and the adapter itself never reads it.
     */
    private val odds = HashMap<Int, Int>()

    /**
     * The screen width and the 296dp card width are computed once, in pixels, at construction.
     */
    private val widthScreen = ComparisonHelper.getScreenWidth(context)

    private val singleWidth = ComparisonHelper.dp2px(context, 296.0F)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_recommend_match_single, parent, false)
        return MatchViewHolder(itemView)
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: MatchViewHolder, position: Int) {
        val bgView = holder.itemView.findViewById<View>(R.id.vBg)
        val vBgParams = bgView.layoutParams as ViewGroup.MarginLayoutParams
        val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        if (items[position].isSingle == true) {
            val lM = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16F, holder.itemView.context?.resources?.displayMetrics).toInt()
            val rM = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16F, holder.itemView.context?.resources?.displayMetrics).toInt()
            // On a 1080px screen at density 3, 16dp is 48px, so the width is 1080 - 48 - 48 =
            // 984px.
            layoutParams.width = widthScreen - lM - rM
            layoutParams.leftMargin = lM
            layoutParams.rightMargin = rM
        } else {
            // Only a non-single card at position 0 gets a 16dp left margin, and later cards sit
            // flush on the left.
            val lM = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, if (position == 0) 16F else 0F, holder.itemView.context?.resources?.displayMetrics).toInt()
            // The right margin is 4dp between non-single cards and after the last card, and 0 when
            // the next match is single.
            val rM = if (items.size > position + 1) {
                if (items[position + 1].isSingle == true) {
                    0
                } else {
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4F, holder.itemView.context?.resources?.displayMetrics).toInt()
                }
            } else {
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4F, holder.itemView.context?.resources?.displayMetrics).toInt()
            }
            layoutParams.width = singleWidth
            layoutParams.leftMargin = lM
            layoutParams.rightMargin = rM
        }
        bgView.layoutParams = vBgParams
        holder.itemView.layoutParams = layoutParams

        holder.bindItem(items[position], context, odds, position, listener)
    }

    /**
     * With the MATCH_CHANGED payload only the content is rebound and the card keeps its size. Any
     * other payload falls back to the full bind, which also resets width and margins.
     */
    override fun onBindViewHolder(holder: MatchViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.contains("MATCH_CHANGED")) {
            holder.bindItem(items[position], context, odds, position, listener)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
