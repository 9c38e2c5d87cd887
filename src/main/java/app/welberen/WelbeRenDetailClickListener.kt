/*
 * Maps an action code to the plan detail screen: 0 closes it, 1 opens the bet screen, and any
 * other value opens the author's expert profile. Both later actions read the controller's plan at
 * click time. They do nothing when that plan is explicitly not joinable or has no author.
 */
package app.welberen

import android.view.View
import com.tt.tosport.ui.welberen.ExpertProfileFragment
import com.tt.tosport.ui.welberen.WelbeRenBetFragment
import com.tt.tosport.ui.welberen.WelbeRenDetailFragment

internal class WelbeRenDetailClickListener(
    private val fragment: WelbeRenDetailFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.dismiss()
            }
            1 -> {
                val plan = fragment.getPlanController().plan
                // A null joinable still allows betting; only an explicit false blocks it.
                if (plan.joinable != false) {
                    WelbeRenBetFragment.show(fragment, plan)
                }
            }
            else -> {
                val expert = fragment.getPlanController().plan.author
                if (expert != null) {
                    ExpertProfileFragment.show(fragment, expert)
                }
            }
        }
    }
}
