/*
 * View holder for plan cards. Its constructor wires the click handlers once and, in the expert
 * layout, resizes the join label. The holder keeps the bound plan and an image request manager as
 * mutable state, which the click listeners read. Helpers format amounts and size cards in the home
 * layout.
 */
package app.welberen

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemWelbeRenCardBinding
import java.math.BigDecimal
import java.math.RoundingMode

class WelbeRenViewHolder(
    val adapter: PlanListAdapter,
    val binding: ItemWelbeRenCardBinding,
    val cardView: View,
) : RecyclerView.ViewHolder(binding.root) {
    var requestManager: RequestManager? = null
    /**
     * The click listeners read this at click time, so rebinding the holder changes what a click
     * acts on.
     */
    var plan: WelbeRen? = null
    val boundViews = ArrayList<MatchView>()

    init {
        if (adapter.isExpertLayout) {
            binding.tvJoinLabel.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                binding.root.resources.getDimension(R.dimen.expert_plan_join_text_size),
            )
        }
        // A listener is set only if its callback exists when the holder is created. A null
        // callback passes null and clears the listener, and a callback added later is never wired.
        binding.root.setOnClickListener(
            adapter.onPlanClick?.let { WelbeRenCardClickListener(this, adapter, 0) },
        )
        binding.btnJoin.setOnClickListener(
            adapter.onJoinClick?.let { WelbeRenCardClickListener(this, adapter, 1) },
        )
        binding.containerAuthor.setOnClickListener(
            adapter.onAuthorClick?.let { WelbeRenCardClickListener(this, adapter, 2) },
        )
    }

    fun formatAmount(value: BigDecimal?): String {
        // Rounds half-up to two decimals without exponent notation: 1.005 gives 1.01 and 1E+3
        // gives 1000.00. A null value shows the missing-value string.
        return value?.setScale(2, RoundingMode.HALF_UP)?.toPlainString()
            ?: binding.root.context.getString(R.string.follow_plan_missing_value)
    }

    fun applyCardWidth() {
        if (!adapter.isHomeLayout) return
        // A lone card fills the row. With any other item count, each card uses the fixed home
        // width.
        val targetWidth = if (adapter.itemCount == 1) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            binding.root.resources.getDimensionPixelSize(R.dimen.follow_plan_home_card_width)
        }
        val layoutParams = binding.root.layoutParams
        // Skips reassigning the layout params when the width is unchanged, which avoids a needless
        // layout request.
        if (layoutParams.width == targetWidth) return
        layoutParams.width = targetWidth
        binding.root.layoutParams = layoutParams
    }
}
