package app.daltavo.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

/** An over/under market: its title, the company header and a nested list of over/under lines. */
class TotalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Created with the holder and kept for its life. Unlike SpreadViewHolder, no layout manager is
     * set here in code.
     */
    val outcomeAdapter = TotalChildAdapter(TotalChildAdapter.diffCallback)
    val titleLayout: LinearLayout = view.findViewById(R.id.linTitle)
    val companyLayout: LinearLayout = view.findViewById(R.id.linCompanyName)
    val companyName: TextView = view.findViewById(R.id.tvCompanyName)
    val arrow: ImageView = view.findViewById(R.id.ivArrow)

    /** The lines, hidden while the market is folded. */
    val group: RecyclerView = view.findViewById(R.id.recyclerView)

    init {
        group.adapter = outcomeAdapter
    }
}
