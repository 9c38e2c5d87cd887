package com.tt.tosport.ui.matchdetail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One commentary row of the AI chat's text-commentary card; [TextLiveAdapter] binds its views. */
class MatchDetailViewHolderJ(view: View) : RecyclerView.ViewHolder(view)
