/*
 * Lists expert authors as profile header rows through a ListAdapter, with the supplied diff
 * callback deciding how items match. Binding fills the name, type, intro and stats, starts a
 * circular Glide avatar load and rebuilds the grid of recent-result cells. It then runs the
 * holder's grid layout now, or after the next layout pass. onViewRecycled cancels the avatar load
 * that bind started, and setItems hands new lists to submitList.
 */
package app.welberen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemExpertProfileHeaderBinding
import com.tt.tosport.databinding.ItemExpertResultBinding

class PlanListView(
    diffCallback: DiffUtil.ItemCallback<WelbeRenAuthor>
) : ListAdapter<WelbeRenAuthor, ExpertHeaderHolder>(diffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExpertHeaderHolder {
        val binding = ItemExpertProfileHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ExpertHeaderHolder(binding)
    }

    override fun onBindViewHolder(holder: ExpertHeaderHolder, position: Int) {
        val headerHolder = holder
        val author = getItem(position)
        val binding = headerHolder.binding
        val context = binding.root.context
        binding.tvAuthor.text = author.authorName.orEmpty()
        binding.tvAuthorType.text = author.authorTypeText.orEmpty()
        // Type text and intro collapse when blank, so empty lines take no space.
        binding.tvAuthorType.visibility = if (author.authorTypeText.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvIntro.text = author.intro.orEmpty()
        binding.tvIntro.visibility = if (author.intro.isNullOrBlank()) View.GONE else View.VISIBLE

        // The manager is kept on the holder so that onViewRecycled can clear this exact load.
        val requestManager = Glide.with(binding.ivAvatar)
        headerHolder.requestManager = requestManager
        // The profile drawable shows while loading and when the load fails.
        requestManager.load(author.avatarUrl)
            .placeholder(R.mipmap.sc_profile_01)
            .error(R.mipmap.sc_profile_01)
            .circleCrop()
            .into(binding.ivAvatar)

        // A null hit rate is shown as 0 in the formatted text.
        showStat(binding.containerHit, binding.tvHit, context.getString(R.string.follow_plan_hit_rate, author.hitRate ?: 0))
        binding.tvStreak.text = author.bestStreak.toString()
        binding.tvFollowers.text = author.fansCount.toString()

        // Holders are reused, so old cells are removed first; without this, each bind would add
        // more cells to the grid.
        binding.gridResults.removeAllViews()
        binding.gridResults.visibility = if (author.recentResults.isNullOrEmpty()) View.GONE else View.VISIBLE
        author.recentResults.orEmpty().forEach { result ->
            val itemBinding = ItemExpertResultBinding.inflate(
                LayoutInflater.from(context),
                binding.gridResults,
                false
            )
            itemBinding.root.setBackgroundResource(
                if (result == 1) R.drawable.bg_expert_result_win else R.drawable.bg_expert_result_loss
            )
            // Each cell is announced on its own, as a win or a loss.
            itemBinding.root.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            itemBinding.root.contentDescription = context.getString(
                if (result == 1) R.string.standings_win else R.string.standings_loss
            )
            binding.gridResults.addView(itemBinding.root)
        }
        // The holder's listener fires only when the width changes. If the cells change but the
        // width stays the same, this call is what sets their gaps. When a layout is still pending,
        // the work waits until that layout gives real sizes.
        if (binding.gridResults.visibility == View.VISIBLE) {
            if (binding.gridResults.isLaidOut && !binding.gridResults.isLayoutRequested) {
                headerHolder.refreshGridLayout()
            } else {
                binding.gridResults.doOnNextLayout { headerHolder.refreshGridLayout() }
            }
        }
    }

    override fun onViewRecycled(holder: ExpertHeaderHolder) {
        val headerHolder = holder
        // Cancels any pending avatar load into this view, and drops the reference so a reused
        // holder never clears another row's load.
        headerHolder.requestManager?.clear(headerHolder.binding.ivAvatar)
        headerHolder.requestManager = null
        super.onViewRecycled(headerHolder)
    }

    fun setItems(items: List<WelbeRenAuthor>) = submitList(items)

    /**
     * The container is always made visible, even when the value is a default.
     */
    private fun showStat(container: View, label: TextView, value: String) {
        container.visibility = View.VISIBLE
        label.text = value
    }

}
