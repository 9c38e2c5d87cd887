/*
 * Holds the expand row PlayerStatAdapter creates for any non-zero view type: its click container,
 * arrow and label, looked up once at construction.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class PlayerExpandViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val expandContainer: LinearLayout = view.findViewById(R.id.containerExpand)
    val arrowImage: ImageView = view.findViewById(R.id.imgArrow)
    val descText: TextView = view.findViewById(R.id.txtDesc)
}
