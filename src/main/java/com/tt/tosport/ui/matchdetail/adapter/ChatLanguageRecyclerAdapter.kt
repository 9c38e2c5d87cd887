/*
 * Shows a list of chat language names and highlights the one saved under the "roomLanguage"
 * preference key, falling back to the first row when nothing is saved. Row taps are reported by
 * adapter position through onItemClickListener, which the owner sets after construction.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tt.tosport.R
import com.tt.tosport.util.SharedPreferencesUtil

class ChatLanguageRecyclerAdapter(private val context: Context, private val dataList: ArrayList<String>) :
    RecyclerView.Adapter<ChatLanguageRecyclerAdapter.LanguageViewHolder>() {


    /**
     * Receives the tapped row's adapter position; while it is null, taps are ignored.
     */
    var onItemClickListener: ((Int) -> Unit)? = null

    inner class LanguageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.textView1)

        init {
            itemView.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION while the holder is being removed or data
                // changes are still pending, so such taps are dropped instead of passing -1 on.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClickListener?.invoke(position)
                }
            }
        }

    }


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): LanguageViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_pop_chat_language, parent, false)

        return LanguageViewHolder(view)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val content = dataList[position]
        holder.textView.text = content
        // Read on every bind, so rows always reflect the current saved value; any entry whose text
        // equals it gets the main color and all others the dimmed color.
        val index = SharedPreferencesUtil.getInstance(context).getIndex("roomLanguage")
        // With no saved language, the first entry is highlighted
        if (TextUtils.isEmpty(index) && position == 0) {
            holder.textView.setTextColor(context.getColor(R.color.colorMain))
            return
        }
        if (content == index) {
            holder.textView.setTextColor(context.getColor(R.color.colorMain))
        } else {
            holder.textView.setTextColor(context.getColor(R.color.white_70))
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

}
