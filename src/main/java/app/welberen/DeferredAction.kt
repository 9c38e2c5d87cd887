/*
 * A Runnable handed to a list submission as its commit callback, so it runs only after the new
 * list has been applied. The owner, binding and extra arrive untyped and are cast according to
 * kind. Comparing the fragment's current binding with the captured one keeps a callback that was
 * queued for an earlier view from changing the footer of a newer view.
 */
package app.welberen

import android.view.View
import com.tt.tosport.databinding.FragmentExpertProfileBinding
import com.tt.tosport.databinding.FragmentWelbeRenMarketplaceBinding
import com.tt.tosport.databinding.FragmentMatchFollowPlansBinding
import com.tt.tosport.ui.welberen.ExpertProfileFragment
import com.tt.tosport.ui.welberen.WelbeRenMarketplaceFragment
import com.tt.tosport.ui.welberen.MatchFollowPlansFragment

// kind selects the action: 0-2 update the end adapter of a follow plan list if the binding is still current
// (the copied library kinds are in DeferredActionInternals.kt, which stays out of the build).
class DeferredAction(
    private val owner: Any,
    private val binding: Any,
    private val extra: Any,
    private val enabled: Boolean,
    private val kind: Int
) : Runnable {
    /**
     * Any kind other than 0, 1 or 2 does nothing.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // A kind that does not match the types of the arguments makes these casts throw
                // ClassCastException.
                val fragment = owner as ExpertProfileFragment
                val viewBinding = binding as FragmentExpertProfileBinding
                val endAdapter = extra as LoadMoreAdapter
                // If the view was recreated after the list was submitted, the bindings differ and
                // the footer keeps its current state.
                if (fragment.binding == viewBinding) {
                    endAdapter.setVisible(enabled)
                }
            }
            1 -> {
                val fragment = owner as WelbeRenMarketplaceFragment
                val viewBinding = binding as FragmentWelbeRenMarketplaceBinding
                val endAdapter = extra as LoadMoreAdapter
                if (fragment.binding == viewBinding) {
                    endAdapter.setVisible(enabled)
                }
            }
            2 -> {
                val fragment = owner as MatchFollowPlansFragment
                val viewBinding = binding as FragmentMatchFollowPlansBinding
                val endAdapter = extra as LoadMoreAdapter
                if (fragment.binding == viewBinding) {
                    endAdapter.setVisible(enabled)
                }
            }
        }
    }
}
