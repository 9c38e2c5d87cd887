package app.home2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Base of the home list's view holders ([app.collect.HomeItemAdapter]). */
abstract class DravaRenDelayedAction(itemView: View) : RecyclerView.ViewHolder(itemView)
