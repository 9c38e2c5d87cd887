/*
 * Builds the home page's row of followed plans. create inflates the layout and passes every
 * callback to the constructor. init then sets up a horizontal plan list and two click targets. The
 * join, details, author and match callbacks go to PlanListAdapter, while more and retry are bound
 * straight to their views.
 */
package app.welberen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home2.DravaRenDelayedAction
import com.tt.tosport.databinding.ItemHomeFollowPlansBinding

/**
 * 首页方案流板块。
 */
internal class HomeFollowPlansHolder(
    val binding: ItemHomeFollowPlansBinding,
    onMore: () -> Unit,
    onRetry: () -> Unit,
    onAuthor: (WelbeRenAuthor) -> Unit,
    onJoin: (WelbeRen) -> Unit,
    onDetails: (WelbeRen) -> Unit,
    onMatch: (WelbeRenLeg) -> Unit,
) : DravaRenDelayedAction(binding.root) {
    /**
     * The adapter receives the item callbacks and the constant 2, and is a public property, so
     * code holding this row can reach it.
     */
    val planAdapter = PlanListAdapter(onJoin, onDetails, onAuthor, onMatch, 2)

    init {
        binding.rvPlans.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.rvPlans.adapter = planAdapter
        // Item change animations are off for this list.
        binding.rvPlans.itemAnimator = null
        binding.rvPlans.addItemDecoration(WelbeRenItemDecoration(horizontal = true))
        binding.btnMore.setOnClickListener { onMore() }
        // Tapping the status text runs onRetry, so that text also serves as the retry control.
        binding.tvStatus.setOnClickListener { onRetry() }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onMore: () -> Unit,
            onRetry: () -> Unit,
            onAuthor: (WelbeRenAuthor) -> Unit,
            onJoin: (WelbeRen) -> Unit,
            onDetails: (WelbeRen) -> Unit,
            onMatch: (WelbeRenLeg) -> Unit,
        ): HomeFollowPlansHolder {
            // attachToRoot is false because RecyclerView attaches item views itself; parent only
            // supplies the layout params.
            val binding = ItemHomeFollowPlansBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HomeFollowPlansHolder(binding, onMore, onRetry, onAuthor, onJoin, onDetails, onMatch)
        }
    }
}
