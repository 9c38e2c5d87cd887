package com.tt.tosport.ui.matchdetail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One team row of the AI chat's ranking card; [RankAdapter] binds its views. */
class MatchRankViewHolder(view: View) : RecyclerView.ViewHolder(view)
