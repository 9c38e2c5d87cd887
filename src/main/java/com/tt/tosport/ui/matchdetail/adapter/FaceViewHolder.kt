/*
 * Holds one cell of the face grid and caches its constraintFace layout, which the adapter pads by
 * row and makes clickable.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class FaceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val faceLayout: ConstraintLayout = view.findViewById(R.id.constraintFace)
}
