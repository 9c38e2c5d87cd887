/*
 * Inflates the recommended-section layout and wraps it with the dialog callback.
 */
package app.home2

import android.view.LayoutInflater
import android.view.ViewGroup
import callback.HomeCallback
import com.tt.tosport.databinding.ItemHomeRecommendBinding

object RecommendViewHolderFactory {
    fun create(parent: ViewGroup, showOddsDialogListener: HomeCallback): RecommendViewHolder {
        // attachToParent is false because RecyclerView adds holder views itself.
        val binding = ItemHomeRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendViewHolder(binding, showOddsDialogListener)
    }
}
