/*
 * Holds the views of one article row, looked up once by id when the holder is built, so binding
 * code can set the cover, source, time, title and tags without searching again.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.tt.tosport.R

class ArticleViewHolder(val adapter: MatchHistoryAdapter3, view: View) : RecyclerView.ViewHolder(view) {


    val coverImage : ShapeableImageView = view.findViewById(R.id.ivCover)
    val sourceText : TextView = view.findViewById(R.id.tvSource)
    val timeText : TextView = view.findViewById(R.id.tvTime)
    val titleText : TextView = view.findViewById(R.id.tvTitle)
    val tagsContainer : LinearLayout = view.findViewById(R.id.linTags)


}
