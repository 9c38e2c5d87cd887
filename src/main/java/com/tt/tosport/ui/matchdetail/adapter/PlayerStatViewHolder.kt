package com.tt.tosport.ui.matchdetail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One player row of the AI chat's player-stats card; [PlayerStatAdapter] binds its views. */
class PlayerStatViewHolder(view: View) : RecyclerView.ViewHolder(view)
