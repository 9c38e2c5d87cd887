package com.tt.tosport.ui.matchdetail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The empty points history's row (`item_odds_point_empty`); nothing is bound. */
class OddsPointEmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
