package com.tt.tosport.ui.matchdetail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The "nothing here" row of a list (item_odds_point_empty); it shows no data. */
class OddsPointEmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
