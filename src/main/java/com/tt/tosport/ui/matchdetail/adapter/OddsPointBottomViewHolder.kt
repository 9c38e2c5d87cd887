package com.tt.tosport.ui.matchdetail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The points history's end row ([OddsPointBottomAdapter]); its text is fixed in the layout. */
class OddsPointBottomViewHolder(view: View) : RecyclerView.ViewHolder(view)
