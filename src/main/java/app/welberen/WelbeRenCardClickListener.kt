/*
 * Card click handler that acts on the holder's plan at click time: 0 opens the plan, 1 joins it
 * unless joinable is false, and any other code opens its author.
 */
package app.welberen

import android.view.View

class WelbeRenCardClickListener(
    private val holder: WelbeRenViewHolder,
    private val adapter: PlanListAdapter,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // A null callback returns early, and a null plan does nothing.
            0 -> holder.plan?.let(adapter.onPlanClick ?: return)
            1 -> holder.plan
                ?.takeIf { it.joinable != false }
                ?.let(adapter.onJoinClick ?: return)
            else -> holder.plan?.author?.let(adapter.onAuthorClick ?: return)
        }
    }
}
