/*
 * Shows a row of recommended leagues in which at most one is marked as selected through the item's
 * `isSelect` flag. `getItemViewType` reads that flag, so changing it and calling
 * `notifyItemChanged` rebinds the item with the other layout. Unselected items show only a logo;
 * the selected one also shows a shortened, colour-faded name. A tap on an unselected item, or a
 * call to `setSelect`, moves the selection there, and only the tap also reports it through
 * `Listener.onLeagueClick`.
 */
package com.tt.tosport.ui.home.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.response.RecommendMatchResponse.Result
import app.network.AppConfig
import com.tt.tosport.util.MatchUtils
import com.tt.tosport.util.RefreshMatchListener
import com.tt.tosport.util.ScreenUtils

class HomeRecommendLeagueAdapter(
    private val context: Context,
    var items: List<Result>,
    private val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), RefreshMatchListener {

    /**
     * Receives the item that was tapped and its position, after the selection flags have already
     * been updated.
     */
    interface Listener {
        fun onLeagueClick(item: Result, position: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // View type 1 is the selected layout, and any other value is the normal one.
        return if (viewType == 1){
            val view: View = LayoutInflater.from(context).inflate(
            R.layout.item_recommend_league_select,
            parent, false
        )
            ViewHolderSelect(view)
        }else{
            val view: View = LayoutInflater.from(context).inflate(
                R.layout.item_recommend_league_normal,
                parent, false
            )
            ViewHolderNormal(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(getItemViewType(position)){
            0 -> {
                val item = items[position]
                (holder as ViewHolderNormal).bindItem(item,context,position)
                // Only normal items get this listener; the selected holder gets none, so tapping
                // the current selection does nothing.
                holder.itemView.setOnClickListener {
                    // Every selected item is cleared, not just the first, so the list ends up with
                    // only the tapped item selected.
                    items.forEachIndexed { index, result ->
                        if (result.isSelect){
                            result.isSelect = false
                            notifyItemChanged(index)

                        }
                    }
                    item.isSelect = true
                    notifyItemChanged(position)
                    listener.onLeagueClick(item,position)

                }
            }
            1 -> {
                (holder as ViewHolderSelect).bindItem(items[position],context,position)
            }
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position].isSelect) 1 else 0
    }

    /**
     * Selects an item without calling the listener. The index must be in range, or the list access
     * throws.
     */
    fun setSelect(position: Int) {
        if (items[position].isSelect){
            return
        }
        // `find` clears only the first selected item, which is enough while at most one is
        // selected.
        items.find {
            it.isSelect
        }?.let {
            it.isSelect = false
            notifyItemChanged(items.indexOf(it))

        }
        items[position].isSelect = true
        notifyItemChanged(position)
    }

    /**
     * Left empty; nothing in this adapter responds to the odds-colour refresh.
     */
    override fun initOddsColor() {
    }

    class ViewHolderNormal(itemView: View) : RecyclerView.ViewHolder(itemView){
        private val ivLeagueLogo: ImageView = itemView.findViewById(R.id.ivLeagueLogo)
        fun bindItem(item: Result, context: Context, position: Int) {
            // The margin is set both ways because holders are recycled. A holder first bound at
            // position 0 would keep its 16dp inset if the margin were not reset to 0.
            val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
            if (position == 0){
                layoutParams.marginStart = ScreenUtils.dp2px(16f,context)
            }else{
                layoutParams.marginStart = 0
            }
            itemView.layoutParams = layoutParams
            // When the image fails to load, the default league image is shown.
            Glide.with(context).load(item.leagueImg).error(MatchUtils.defaultLeagueRes).into(ivLeagueLogo)
        }
    }

    class ViewHolderSelect(itemView: View) : RecyclerView.ViewHolder(itemView){
        private val ivLeagueLogo: ImageView = itemView.findViewById(R.id.ivLeagueLogo)
        private val tvLeagueName: TextView = itemView.findViewById(R.id.tvLeagueName)
        private val clRecommendLeague: ConstraintLayout = itemView.findViewById(R.id.clRecommendLeague)
        fun bindItem(item: Result, context: Context, position: Int) {
            val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
            if (position == 0){
                layoutParams.marginStart = ScreenUtils.dp2px(16f,context)
            }else{
                layoutParams.marginStart = 0
            }
            itemView.layoutParams = layoutParams
            val language = AppConfig.language
            val leagueName = item.leagueName ?: ""

            // Chinese names are cut to 7 characters, others to 13. For example, the 20-character
            // name "Premier League Extra" becomes "Premier Leagu".
            val name = when(language){
                "zh" ,"zh-TW" -> {
                    if (leagueName.length > 7) leagueName.substring(0,7) else leagueName
                } else -> if (leagueName.length > 13) leagueName.substring(0,13) else leagueName
            }

            // Fade the last two characters of the name
            val spanString = SpannableString(name)
            // Names shorter than 2 characters, including the empty string used for a null name,
            // get no spans. For "La Liga", 'g' (index 5) gets colorMain_50 and 'a' (index 6) gets
            // colorMain_20.
            if (spanString.length >= 2) {
                spanString.setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.colorMain_50)),spanString.length -2,
                    spanString.length - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spanString.setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.colorMain_20)),spanString.length -1,
                    spanString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            tvLeagueName.text = spanString
            Glide.with(context).load(item.leagueImg).error(MatchUtils.defaultLeagueRes).into(ivLeagueLogo)
        }
    }

}
