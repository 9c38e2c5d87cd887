/*
 * Holds a match row's three action icons and the patterns GameModelAdapter uses to parse the start
 * time and show it as date and time.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class MatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val dateTimePattern = "yyyy-MM-dd HH:mm:ss"
    val datePattern = "MM-dd"
    val timePattern = "HH:mm"

    val predictIcon: ImageView = view.findViewById(R.id.imgPredict)
    val teamIcon: ImageView = view.findViewById(R.id.imgTeam)
    val historyIcon: ImageView = view.findViewById(R.id.imgHistory)

}
