/*
 * Dispatches a click on the bet screen by its fixed action code. Action 1 lowers the amount in
 * editAmount, and any other non-zero value raises it, both through BetViewHelper with no second
 * view passed.
 */
package app.welberen

import android.view.View
import app.dravaren.BetViewHelper
import com.tt.tosport.databinding.FragmentWelbeRenBetBinding

class WelbeRenBetClickListener(
    private val binding: FragmentWelbeRenBetBinding,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(it: View) {
        when (action) {
            0 -> {
                // Toggles the amount input panel
                val flInput = binding.flInput
                // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE. Hiding uses
                // GONE, so the panel frees its layout space.
                flInput.visibility = if (flInput.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            1 -> {
                BetViewHelper.decrementBetAmount(
                    binding.editAmount,
                    null,
                    NoOpAction.NOOP,
                )
            }
            else -> {
                BetViewHelper.incrementBetAmount(
                    binding.editAmount,
                    null,
                    NoOpAction.NOOP_ALT,
                )
            }
        }
    }
}
