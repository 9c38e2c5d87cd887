/*
 * Binds one bookmaker row per item: logo, an optional link that opens a browser, and up to three
 * sections of odds cells. Which sections show is set by flags in the companion object, shared by
 * every instance of every subclass. onBindViewHolder first lays out and fills the sections through
 * initView, using the subclass's getValues, then hands the row to the holder's own bindItems.
 * setSwitchEnable changes the flags but redraws only the adapter passed in, so other adapters show
 * the change on their next bind.
 */
package com.tt.tosport.ui.matchdetail.odds.adapter

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.util.DensityUtils

abstract class BaseChildOddsAdapter<H : BaseOddsAdapter.ViewHolder<OddsResponse.OddsResult>>(var oddsType: String = "") :
    BaseOddsAdapter<OddsResponse.OddsResult, H>(){
    /**
     * initView reads these flags on every bind, so one change affects rows in all adapters.
     */
    companion object{
        var showOpening = false
        var showPreMatch = false
        var showLive = false
        var isInit = false
        /**
         * The defaults keep the current values, so a call that passes only showOpening leaves
         * showPreMatch as it was. showLive is never changed here.
         */
        fun setSwitchEnable(adapter:RecyclerView.Adapter<*>,showOpening:Boolean = this.showOpening,showPreMatch:Boolean = this.showPreMatch){
            this.showOpening = showOpening
            this.showPreMatch = showPreMatch
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Returns the adapter itself so the call can be chained after construction.
     */
    fun setOddsType(oddsType: String):BaseChildOddsAdapter<H>{
        this.oddsType = oddsType
        return this
    }



    var  itemClickListener:OnItemClickListener? = null

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: H, position: Int) {
        initView(holder,mData[position])
        holder.bindItems(mData[position])
        holder.itemView.setOnClickListener {
            // Passes the row and the adapter's current oddsType. Nothing happens while no listener
            // is set.
            itemClickListener?.onClick(mData[position],oddsType)
        }
    }

    fun initView(holder: H, result: OddsResponse.OddsResult){
        var itemView = holder.itemView
        val ivCompanyLogo:ImageView = itemView.findViewById(R.id.ivCompanyLogo)
        val tabView:ViewGroup = itemView.findViewById(R.id.tabView)
        val llHint:ViewGroup = itemView.findViewById(R.id.llHint)
        val joinNow:TextView = itemView.findViewById(R.id.joinNow)
        val llCompany:LinearLayout =  itemView.findViewById(R.id.llCompany)
        Glide.with(itemView.context).load(result.logo).into(ivCompanyLogo)
        // The outer index of values is the section (0 opening, 1 pre-match, 2 live), and the inner
        // index is the cell inside that section.
        val values = getValues(result, holder.bindingAdapterPosition)

        // TextUtils.isEmpty is also true for null. Views are recycled, so the else branch has to
        // clear the listener, or a reused row would keep opening the previous row's link.
        if (!TextUtils.isEmpty(result.url)) {
            joinNow.visibility = View.VISIBLE
            llCompany.setOnClickListener {
                val browserIntent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(result.url))
                itemView.context.startActivity(browserIntent)
            }
        } else {
            joinNow.visibility = View.GONE
            llCompany.setOnClickListener(null)
        }

        for (i in 0..tabView.childCount-1) {

            val tab = tabView.getChildAt(i)
            // llHint must have at least as many children as tabView, or get throws
            // IndexOutOfBoundsException.
            val llHintChild:View = llHint[i]

            // tab 0: opening, tab 1: pre-match, others: live
          var show =   when(i){
               0 -> {
                  showOpening
               }

                 1 -> {
                   showPreMatch
                 }
               else -> {
                   showLive
               }
            }

            if (show) {
                tab.visibility = View.VISIBLE
                llHintChild.visibility = View.VISIBLE
                if (tab is ViewGroup) {

                    // Example: with showLive true and both other flags false, each live cell is
                    // 48dp high. Any other mix gives 24dp.
                    if (i == 2) {
                        for (it in 0..(tab as ViewGroup).childCount-1) {
                            val child = (tab as ViewGroup).getChildAt(it)
                            val params = child.layoutParams
                            // live rows get double height when they are the only visible section
                            if (showLive && showOpening.not() && showPreMatch.not()){
                                params.height = DensityUtils.dpToPxInt(holder.itemView.context,48f)
                            }else{
                                params.height = DensityUtils.dpToPxInt(holder.itemView.context,24f)
                            }
                            child.setLayoutParams(params)
                        }
                    }

                    // Cells with no matching value are cleared with null. For example, if
                    // values[1] has 2 entries and section 1 has 3 cells, the third cell is
                    // cleared. Every path needs result.odds to be non-empty, because first()
                    // throws on an empty list.
                    if (values.size>i){
                        for (it in 0..(tab as ViewGroup).childCount-1) {
                            if (values.size>i&& (values[i].size>it)) {
                                (tab as ViewGroup)?.get(it)?.let { cell ->
                                    holder.setValue(cell as TextView, values[i][it],result.odds.first().sealDisk)
                                }
                            }else{
                                (tab as ViewGroup)?.get(it)?.let {
                                    holder.setValue(it as TextView, null,result.odds.first().sealDisk)
                                }
                            }
                        }
                        // Skips the loop below, which would otherwise clear the cells that were
                        // just filled.
                        continue
                    }

                    // This is reached when values has no list for this section, so every cell in
                    // it is cleared.
                    for (it in 0..(tab as ViewGroup).childCount-1) {
                        val child = (tab as ViewGroup).getChildAt(it)
                        holder.setValue(child as TextView, null,result.odds.first().sealDisk)
                    }
                }
            } else {
                tab.visibility = View.GONE
                llHintChild.visibility =View.GONE
            }
        }

    }

    /**
     * Compares the value under key in odds entry c of row i between mOldData and mData, using
     * getTextColor. It returns white when either list lacks that row or entry, for example on the
     * first load when mOldData is still shorter.
     */
    fun getColor(i:Int,c:Int,key:String):Int{
        if(mOldData.size>i&&mData.size>i&&mOldData[i].odds.size>c&&mData[i].odds.size>c){
            var old = mOldData[i].odds[c].toMap()[key]?:""
            var new = mData[i].odds[c].toMap()[key]?:""
            return getTextColor(new,old)
        }else{
            return Color.parseColor("#ffffff")
        }


    }

    abstract fun getValues(result: OddsResponse.OddsResult,bindingAdapterPosition:Int):  List<List<CharSequence?>>

    interface OnItemClickListener{
        fun onClick(item:OddsResponse.OddsResult, oddsType:String)
    }

}
