/*
 * Shows match search results as chat rows, capped at six until expanded. Each item's expand flag
 * picks the layout: an ordinary item becomes a match row with date, time, both teams and logos,
 * and an expand item becomes the toggle row. Backgrounds depend on position, list size and shown
 * count, giving rounded ends and alternating shades. Taps on a match row and its three icons go to
 * MatchItemClickListener, and the toggle row's tap goes to MatchRowListener.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.tt.tosport.R
import com.tt.tosport.response.MatchSearch
import com.tt.tosport.ui.matchdetail.AIChatFragment
import java.text.SimpleDateFormat

/**
 * gameModels must hold MatchSearch.GameModel items, since every read casts to that type and any
 * other element throws ClassCastException. When chatFragment is null, taps on match rows do
 * nothing.
 */
class GameModelAdapter(val gameModels: ArrayList<Any>, val chatFragment: AIChatFragment?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While false and there are more than five items, only the first six positions are shown.
     * getItemCount reads it, and so do the expand row's icon and label.
     */
    var expanded = false

    override fun getItemCount(): Int {
        // Example: 9 items collapsed give 6 rows, 9 items expanded give 9, and 4 items give 4
        // either way.
        return if(gameModels.size > 5 && !expanded) 6 else gameModels.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = gameModels[position] as MatchSearch.GameModel

        // View type 0 inflates a match row and 1 an expand row, and onCreateViewHolder handles
        // only these two values.
        return when(item.expand){
            false -> 0
            true -> 1
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if(viewType == 0){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_msg_match, parent, false)

            return MatchViewHolder(view)
        }else{
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_msg_expand, parent, false)

            return ExpandViewHolder(view)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if(holder is MatchViewHolder){

            val matchItem = gameModels[position] as MatchSearch.GameModel

            /* data assigning */
            val txtDate : TextView = holder.itemView.findViewById(R.id.txtDate)
            val txtTime : TextView = holder.itemView.findViewById(R.id.txtTime)
            val txtFrom : TextView = holder.itemView.findViewById(R.id.txtFrom)
            val txtTo : TextView = holder.itemView.findViewById(R.id.txtTo)
            val imgFrom: ShapeableImageView = holder.itemView.findViewById(R.id.imgFrom)
            val imgTo: ShapeableImageView = holder.itemView.findViewById(R.id.imgTo)

            // startDate must match yyyy-MM-dd HH:mm:ss, or parse throws ParseException. The parsed
            // instant is then shown twice, as month-day and as hour:minute.
            val format = SimpleDateFormat(holder.dateTimePattern)

            val formattedDate = format.parse(matchItem.startDate)

            val dateFormat = SimpleDateFormat(holder.datePattern)
            val timeFormat = SimpleDateFormat(holder.timePattern)

            txtDate.text = dateFormat.format(formattedDate!!)
            txtTime.text = timeFormat.format(formattedDate)
            txtFrom.text = matchItem.zdName
            txtTo.text = matchItem.kdName

            /* use glide to render images */
            Glide.with(holder.itemView.context)
                .load(matchItem.zdImgName)
                .apply(RequestOptions().override(60))
                .into(imgFrom)

            Glide.with(holder.itemView.context)
                .load(matchItem.kdImgName)
                .apply(RequestOptions().override(60))
                .into(imgTo)


            /* item background */

            if (gameModels.size == 1){ //only 1 item
                // The checks run in this order, so a single item gets the sender shape even though
                // it is also first and last. Size here counts all models, not the shown rows.
                holder.itemView.setBackgroundResource(R.drawable.chat_container_sender)

            } else if(position == 0){ // first item
                holder.itemView.setBackgroundResource(R.drawable.chat_container_match_sender)

            } else if(position == itemCount - 1){ // last item
                // itemCount is the shown count, so when the list is collapsed the sixth row gets
                // the rounded bottom.
                holder.itemView.setBackgroundResource(R.drawable.round_corner_bottom)

                // The cast needs round_corner_bottom to be a shape drawable. Its fill is tinted by
                // the same parity rule as middle rows, e.g. position 5 gets white_5.
                val shape = holder.itemView.background as GradientDrawable
                val colorId = if(position.rem(2) == 0) ContextCompat.getColor(holder.itemView.context, R.color.white_3)
                else ContextCompat.getColor(holder.itemView.context, R.color.white_5)

                shape.setColor(colorId)
            } else if(position.rem(2) == 0){ // even item
                holder.itemView.setBackgroundColor(
                    holder.itemView.resources.getColor(
                        R.color.white_3,
                        holder.itemView.resources.newTheme()
                    )
                )
            } else{ // odd item
                holder.itemView.setBackgroundColor(
                    holder.itemView.resources.getColor(
                        R.color.white_5,
                        holder.itemView.resources.newTheme()
                    )
                )
            }

            /* button click listeners */
            val rowClickListener = MatchItemClickListener(this, position, 0)
            // Each listener captures the bound position and a flag: 0 for the row, 1 for predict,
            // 2 for team and 3 for history. Rebinding replaces the listeners, so the captured
            // position stays current.
            holder.itemView.setOnClickListener(rowClickListener)

            val predictClickListener = MatchItemClickListener(this, position, 1)
            holder.predictIcon.setOnClickListener(predictClickListener)

            val teamClickListener = MatchItemClickListener(this, position, 2)
            holder.teamIcon.setOnClickListener(teamClickListener)

            val historyClickListener = MatchItemClickListener(this, position, 3)
            holder.historyIcon.setOnClickListener(historyClickListener)
        } else if (holder is ExpandViewHolder){
            // The arrow and label follow expanded, so the trailing row offers collapse.
            holder.arrowIcon.setImageResource(if (expanded) R.drawable.svg_arrow_collapse else R.drawable.svg_arrow_expand)
            holder.descText.setText(if (expanded) R.string.adapter_collapse else R.string.adapter_expand)
            val expandClickListener = MatchRowListener(3, this, holder)
            holder.expandContainer.setOnClickListener(expandClickListener)


            // The expand row always closes the list with a rounded bottom, tinted by the same
            // parity rule so the alternating shading continues.
            holder.itemView.setBackgroundResource(R.drawable.round_corner_bottom)

            val shape = holder.itemView.background as GradientDrawable
            val colorId = if(position.rem(2) == 0) ContextCompat.getColor(holder.itemView.context, R.color.white_3)
            else ContextCompat.getColor(holder.itemView.context, R.color.white_5)

            shape.setColor(colorId)
        }
    }
}
