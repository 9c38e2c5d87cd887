/*
 * Holds an expandable row's click container, arrow image and description label, looked up once
 * when the holder is built so binding code can set them directly.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class ExpandItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val expandContainer: LinearLayout = view.findViewById(R.id.containerExpand)
    val arrowImage: ImageView = view.findViewById(R.id.imgArrow)
    val descText: TextView = view.findViewById(R.id.txtDesc)
}
