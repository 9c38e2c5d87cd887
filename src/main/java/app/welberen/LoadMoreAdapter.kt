/*
 * Supplies a footer that is either one row or nothing, switched with setVisible. The type given at
 * construction picks the view: 0 inflates the list-end row, and any other value inflates the
 * odds-point empty layout. The row is static, so binding does nothing.
 */
package app.welberen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemWelbeRenListEndBinding
import com.tt.tosport.ui.matchdetail.adapter.OddsPointEmptyViewHolder

class LoadMoreAdapter(
    private val type: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var visible = false

    /**
     * Repeated calls with the same value are ignored, so insert and remove notices at position 0
     * always match the 0 or 1 that getItemCount reports.
     */
    fun setVisible(value: Boolean) {
        if (visible == value) return
        visible = value
        if (value) notifyItemInserted(0) else notifyItemRemoved(0)
    }

    override fun getItemCount(): Int = if (visible) 1 else 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        when (type) {
            TYPE_FEED -> WelbeRenListEndHolder(
                ItemWelbeRenListEndBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).root
            )

            else -> OddsPointEmptyViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_odds_point_empty, parent, false)
            )
        }

    /**
     * Both branches are empty because the footer shows fixed content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            TYPE_FEED -> Unit
            else -> Unit
        }
    }

    private companion object {
        const val TYPE_FEED = 0
    }
}
