/*
 * Runs one of two cleanup steps for NewHomeFragment: action 0 dismisses a showing progress dialog,
 * and any other code stops the pull-to-refresh spinner.
 */
package app.home

import com.tt.tosport.ui.home.NewHomeFragment

class HomeFragmentRunnable(
    private val fragment: NewHomeFragment,
    private val action: Int,
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                // Skipped when the fragment is detached or hidden, leaving the dialog as it is.
                if (fragment.isAdded && fragment.isVisible) {
                    val dialog = fragment.progressDialog
                    if (dialog != null && dialog.isShowing) {
                        fragment.progressDialog?.dismiss()
                    }
                }
            }
            else -> {
                // binding!! throws if the view was destroyed before this runs.
                fragment.binding!!.refreshLayout.isRefreshing = false
            }
        }
    }
}
