package redeem

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

/**
 * The row under a paged redeem list: "loading" while the next page loads, the end of the list once
 * there are no more pages, and the error of a failed page. [showFooter] is set while the list has items.
 */
class RedeemLoadStateAdapter : LoadStateAdapter<RedeemLoadStateAdapter.FooterViewHolder>() {
    /**
     * Keeps the loading and end rows off an empty list.
     */
    var showFooter = false

    class FooterViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Errors show even on an empty list. Loading and end rows show only with showFooter.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean =
        loadState is LoadState.Error ||
            (showFooter && (loadState is LoadState.Loading || loadState.endOfPaginationReached))

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterViewHolder =
        FooterViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_redeem_load_state, parent, false) as TextView
        )

    override fun onBindViewHolder(holder: FooterViewHolder, loadState: LoadState) {
        /**
         * Reset, since footer holders are reused.
         */
        holder.text.isVisible = true
        holder.text.text = when (loadState) {
            is LoadState.Loading -> holder.text.context.getString(R.string.str_loading)
            is LoadState.Error -> loadState.error.message.orEmpty()
            else -> holder.text.context.getString(R.string.str_no_more_data)
        }
    }
}
