/*
 * Binds each string in `list` to a row of `item_score_filter` and colours the chosen row with
 * `colorMain`; every other row is white. The chosen row is found by index when `defaultIndex` is
 * set, and otherwise by matching text. A row tap runs the dismiss callback, then the progress
 * callback with the row's text and position.
 */
package com.tt.tosport.ui.matchdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class SearchFilterAdapter(
    var list: List<String>,
    var defaultItem: String,
    var defaultIndex: Int = -1,
    var onProgressListener: (String, Int) -> Unit,
    var onDismissListener: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_score_filter, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // `defaultIndex` wins over `defaultItem`. For example, with list ["A","B","A"] and
        // `defaultIndex` 2, only row 2 is checked. With `defaultIndex` -1 and `defaultItem` "A",
        // rows 0 and 2 are both checked, because text matching marks every duplicate.
        val isChecked = if (defaultIndex != -1){
            defaultIndex == position
        }else{
            defaultItem == list[position]
        }
        (holder as ViewHolder).bindItem(
            list[position],
            isChecked, onProgressListener, onDismissListener
        )
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvNum = itemView.findViewById<TextView>(R.id.tvNum)

        fun bindItem(
            itemData: String,
            isCheck: Boolean,
            onProgressListener: (String, Int) -> Unit,
            onDismissListener: () -> Unit
        ) {
            tvNum.text = itemData

            tvNum.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (isCheck) R.color.colorMain else R.color.white
                )
            )
            // The position is read when the click happens, not when the row is bound, so it
            // matches the row's current place in the list.
            itemView.setOnClickListener {
                onDismissListener()
                onProgressListener.invoke(itemData, layoutPosition)
            }
        }
    }
}
