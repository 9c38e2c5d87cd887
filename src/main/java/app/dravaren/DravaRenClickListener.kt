/*
 * Routes clicks from the bet dialog's views by id. Tapping the amount field logs an analytics
 * event and opens the input panel. The decrease and increase buttons change the amount through
 * BetViewHelper, each with its own BetCartActionLambda callback. A null view or any other id does
 * nothing.
 */
package app.dravaren

import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.R
import com.tt.tosport.ui.matchdetail.bet.DravaRenDialogFragment

internal class DravaRenClickListener(private val fragment: DravaRenDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.edit_amount -> {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(fragment.requireContext())
                firebaseAnalytics.logEvent("bet_popup_single_click_total_input", null)

                when {
                    // The event above is logged on every tap, but this block runs only while the
                    // panel is hidden, so the delayed runnable is posted once per opening.
                    fragment._binding.flInput.visibility != View.VISIBLE -> {
                        // While the panel is open the sheet cannot be hidden; if behavior is null
                        // this step is skipped.
                        fragment.behavior?.isHideable = false
                        fragment.adapter.clearSelectedPosition()
                        fragment._binding.apply {
                            flInput.visibility = View.VISIBLE
                            // The runnable runs 100 ms after the panel is set visible, so it never
                            // runs inside this click.
                            flInput.postDelayed(DravaRenDialogRunnable(fragment, 2), 100L)
                        }
                    }
                }
            }

            // Both buttons edit the same editAmount field and differ only in the helper called and
            // the lambda's mode (2 or 3).
            R.id.v_decrease -> BetViewHelper.decrementBetAmount(fragment._binding.editAmount, null, BetCartActionLambda(fragment, 2))
            R.id.v_increase -> BetViewHelper.incrementBetAmount(fragment._binding.editAmount, null, BetCartActionLambda(fragment, 3))
        }
    }
}
