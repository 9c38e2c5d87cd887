package com.tt.tosport.ui.matchdetail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One statistic row of a match's history (item_msg_match_statistic_event); MatchDataAdapter binds it. */
class MatchDetailViewHolderM(itemView: View) : RecyclerView.ViewHolder(itemView)
