/*
 * Maps an action code to the expert profile screen: 0 closes the fragment, 1 reloads from the
 * first page, and any other value asks for the next page, which the view model may skip.
 */
package app.welberen

import android.view.View
import com.tt.tosport.ui.welberen.ExpertProfileFragment

internal class ExpertProfileClickListener(
    private val fragment: ExpertProfileFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.dismiss()
            }
            1 -> {
                fragment.viewModel.refresh()
            }
            else -> {
                fragment.viewModel.loadNextPageIfNeeded()
            }
        }
    }
}
