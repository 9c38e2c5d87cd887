package app.welberen

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The end row of a follow-plan list ("no more plans"); it shows no data. */
class WelbeRenListEndHolder(view: View) : RecyclerView.ViewHolder(view)
