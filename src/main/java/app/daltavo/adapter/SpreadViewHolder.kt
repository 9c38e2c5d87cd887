package app.daltavo.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

/** A point-spread market: its title, the company header, the team names and a two-column list of spreads. */
class SpreadViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each holder creates its own nested adapter, so a recycled holder keeps and reuses it.
     */
    val outcomeAdapter = HandicapChildAdapter(HandicapChildAdapter.diffCallback)
    val titleLayout: LinearLayout = view.findViewById(R.id.linTitle)
    val companyLayout: LinearLayout = view.findViewById(R.id.linCompanyName)
    val companyName: TextView = view.findViewById(R.id.tvCompanyName)
    val homeNameText: TextView = view.findViewById(R.id.tvHomeName)
    val awayNameText: TextView = view.findViewById(R.id.tvAwayName)
    val arrow: ImageView = view.findViewById(R.id.ivArrow)
    val recycler: RecyclerView = view.findViewById(R.id.recyclerView)

    /** The team names above the spreads, hidden with them while the market is folded. */
    val group: LinearLayout = view.findViewById(R.id.linHomeAway)

    init {
        recycler.apply {
            // Two columns: entries fill left then right, so entries 0 and 1 share the first line
            // and entry 2 starts the second.
            layoutManager = GridLayoutManager(view.context, 2)
            adapter = outcomeAdapter
        }
    }
}
