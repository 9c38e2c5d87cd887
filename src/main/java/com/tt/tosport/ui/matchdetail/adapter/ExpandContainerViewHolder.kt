/*
 * Wraps an inflated row and looks up its containerExpand LinearLayout once, so TextLiveAdapter can
 * attach a click listener to it.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class ExpandContainerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val container: LinearLayout = view.findViewById(R.id.containerExpand)
}
