/*
 * Handles a click according to the action code fixed at construction. Code 0 opens the fragment's
 * company picker. Any other code opens the points screen if the user is logged in. Otherwise it
 * opens the login screen through the fragment's result launcher.
 */
package app.odds

import android.content.Intent
import android.view.View
import app.network.AppConfig
import com.tt.tosport.ui.MyPointsActivity
import com.tt.tosport.ui.matchdetail.odds.OddsFragmentNew
import com.tt.tosport.ui.user.MultipleLoginActivity

class OddsClickListener(
    private val fragment: OddsFragmentNew,
    private val action: Int
) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.showCompanyPicker()

            else -> if (AppConfig.loggedIn) {
                fragment.startActivity(
                    Intent(
                        fragment.requireActivity(),
                        MyPointsActivity::class.java
                    )
                )

            } else {
                // The login screen is started through companyPickerLauncher instead of
                // startActivity, so its result goes back to that launcher's callback.
                fragment.companyPickerLauncher.launch(
                    Intent(
                        fragment.requireActivity(),
                        MultipleLoginActivity::class.java
                    )
                )
            }
        }
    }

}
