package app.ui.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The placeholder row of an empty result list (`item_list_empty`); it binds nothing. */
class SeatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
