/*
 * A view holder that adds no behaviour beyond holding the given item view.
 */
package com.tt.tosport.ui.home.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
