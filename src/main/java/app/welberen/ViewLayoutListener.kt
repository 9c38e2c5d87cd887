/*
 * Turns view layout changes into updates for three kinds of target, chosen by the kind value it
 * was built with. Each kind casts target to one type, so a wrong pairing throws
 * ClassCastException. Expert result grids are rearranged only when their width changes, and the
 * bet fragment's scroll view is capped to the space left on screen. The sticky header is refreshed
 * on every change, and any other kind value does nothing.
 */
package app.welberen

import android.view.View
import app.home.match.StickyHeaderManager
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentWelbeRenBetBinding
import com.tt.tosport.ui.welberen.WelbeRenBetFragment

/**
 * Each constant pairs with the target type cast for it in onLayoutChange.
 */
internal const val KIND_EXPERT_RESULTS = 0
internal const val KIND_FOLLOW_BET_LAYOUT = 1
internal const val KIND_STICKY_HEADER = 2

// Shared layout listener; `kind` selects how `target` reacts to a layout change.
class ViewLayoutListener(
    private val target: Any,
    private val kind: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (kind) {
            KIND_EXPERT_RESULTS -> {
                // Height changes caused by the grid's own margin updates are ignored, so
                // refreshing does not trigger itself.
                if (right - left != oldRight - oldLeft) {
                    (target as ExpertHeaderHolder).refreshGridLayout()
                }
            }

            KIND_FOLLOW_BET_LAYOUT -> {
                val fragment = target as WelbeRenBetFragment
                // A null binding means the fragment's views are gone, so nothing is resized.
                val binding: FragmentWelbeRenBetBinding = fragment.binding ?: return
                // Before the first layout the root height is 0, so the display height is used
                // instead.
                val screenHeight = binding.root.rootView.height
                    .takeIf { it > 0 }
                    ?: fragment.resources.displayMetrics.heightPixels
                // For example, a 2000 screen with vTop 300, vBottom 200 and a clearance of 100
                // caps the list at 1400.
                val maxListHeight = screenHeight - binding.vTop.height - binding.vBottom.height -
                    fragment.resources.getDimensionPixelSize(R.dimen.follow_plan_bet_vertical_clearance)
                // When the bars fill the screen the result could be zero or negative, so it is
                // held at 1.
                val safeMaxListHeight = maxListHeight.coerceAtLeast(1)
                // Setting the cap and asking for layout only on a change stops this listener from
                // looping.
                if (binding.nsView.maxHeight != safeMaxListHeight) {
                    binding.nsView.maxHeight = safeMaxListHeight
                    binding.nsView.requestLayout()
                }
            }

            // Runs on every layout change, with no size check.
            KIND_STICKY_HEADER -> (target as StickyHeaderManager).update()
        }
    }
}
