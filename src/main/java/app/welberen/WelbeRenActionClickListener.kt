/*
 * Click handler that maps an action code to a marketplace fragment operation: 0 dismisses, 1
 * refreshes, and any other value loads more.
 */
package app.welberen

import android.view.View
import com.tt.tosport.ui.welberen.WelbeRenMarketplaceFragment

class WelbeRenActionClickListener(
    private val fragment: WelbeRenMarketplaceFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.dismiss()
            1 -> fragment.viewModel.refresh(false)
            else -> fragment.viewModel.loadMore()
        }
    }
}
