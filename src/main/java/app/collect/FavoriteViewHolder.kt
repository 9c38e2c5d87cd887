package app.collect

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Row of [FavoriteAdapter] (item_favorite); the adapter looks its views up on bind. */
class FavoriteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
