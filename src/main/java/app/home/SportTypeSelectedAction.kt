/*
 * Handles a pick in the sport picker popup. Picking the current sport again only closes the popup.
 * A new sport clears the home screen's data, stores the choice and restarts MainActivity. The
 * index arrives as Any? and is cast to Number, so a null or non-numeric argument throws.
 */
package app.home

import android.content.Intent
import android.widget.PopupWindow
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.model.SportType
import com.tt.tosport.ui.MainActivity
import com.tt.tosport.ui.home.NewHomeFragment
import app.welberen.WelbeRenUiState
import app.network.AppConfig
import app.network.ReviewStore

class SportTypeSelectedAction(
    private val sportNames: ArrayList<String>,
    private val currentSportName: String,
    private val sportTypes: List<SportType>,
    private val fragment: NewHomeFragment,
    private val popup: PopupWindow,
) : (Any?) -> Unit {

    override fun invoke(selectedIndex: Any?) {
        val index = (selectedIndex as Number).toInt()
        // prevIndex is -1 when the shown name is not in the list, so every pick then counts as a
        // change.
        val prevIndex = sportNames.indexOf(currentSportName)
        if (prevIndex == index) {
            popup.dismiss()
            return
        }
        // The index must lie within sportTypes, or this throws IndexOutOfBoundsException.
        val selected = sportTypes[index]
        FirebaseAnalytics.getInstance(fragment.requireActivity())
            .logEvent("click_switch_sport", AppConfig.sportBundle(selected))
        fragment.betViewModel.clearData()
        fragment.welbeRenController.reset()
        fragment.homeAdapter?.updateFollowPlans(WelbeRenUiState())
        val activity = fragment.requireActivity()
        // The choice goes into AppConfig and is also put under the key myBallType in ReviewStore.
        AppConfig.currentSportType = selected
        ReviewStore.getInstance(activity).put("myBallType", selected.ballType)
        // Restart the main screen so it loads the newly selected sport
        val intent = Intent(fragment.requireContext(), MainActivity::class.java).apply {
            // With CLEAR_TOP, activities above an existing MainActivity in the task are cleared.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        fragment.startActivity(intent)
        // The current activity finishes after the restart intent is sent, and the popup is
        // dismissed last.
        fragment.requireActivity().finish()
        popup.dismiss()
    }
}
