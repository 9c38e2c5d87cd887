/*
 * Holds a match row's predict, team and history images, found once at construction, plus three
 * date and time pattern strings kept on the holder for binding code.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class MatchItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val dateTimeFormat = "yyyy-MM-dd HH:mm:ss"
    val dateFormat = "MM-dd"
    val timeFormat = "HH:mm"
    val imgPredict: ImageView = view.findViewById(R.id.imgPredict)
    val imgTeam: ImageView = view.findViewById(R.id.imgTeam)
    val imgHistory: ImageView = view.findViewById(R.id.imgHistory)
}
