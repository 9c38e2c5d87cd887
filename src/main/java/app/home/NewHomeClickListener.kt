/*
 * Handles clicks on the home screen; the action code fixed at construction picks the handler. Most
 * codes call the fragment or its favorite and bet view models, or start another activity, and
 * codes 6 to 8 repeat the calls of codes 0 to 2. Code 10 builds a sport picker popup and hands
 * selection to SportTypeSelectedAction. Any code outside 0 to 11 logs a search click and opens
 * SearchActivity.
 */
package app.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.collect.RollTitleItem
import com.tt.tosport.ui.home.adapter.SportTypeAdapter
import app.viewmodel.flow.EmptyFlowState
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.R
import com.tt.tosport.model.SportType
import com.tt.tosport.ui.MainActivity
import com.tt.tosport.ui.home.NewHomeFragment
import com.tt.tosport.ui.home.SearchActivity
import com.tt.tosport.ui.messages.MessagesActivity
import com.tt.tosport.ui.profile.ProfileActivity

class NewHomeClickListener(
    private val fragment: NewHomeFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> fragment.favoriteViewModel.showFavorites()
            1 -> fragment.favoriteViewModel.showSearchResult()
            2 -> fragment.showFavoritePicker()
            3 -> {
                // Reload everything unless the api data is still in that state
                if (fragment.betViewModel.getApiDataState().value !is EmptyFlowState) {
                    // API data, shop history and matches reload in this order, and the host
                    // activity refreshes too only when it is a MainActivity.
                    fragment.betViewModel.initApiData()
                    fragment.betViewModel.getShopHistory()
                    fragment.favoriteViewModel.refreshMatches()
                    (fragment.activity as? MainActivity)?.refreshData()
                }
            }
            4 -> {
                val intent = Intent(fragment.requireContext(), ProfileActivity::class.java)
                // Started through profileLauncher, so the fragment gets the profile screen's
                // result.
                fragment.profileLauncher.launch(intent)
            }
            5 -> fragment.startActivity(Intent(fragment.requireContext(), MessagesActivity::class.java))
            6 -> fragment.favoriteViewModel.showFavorites()
            7 -> fragment.favoriteViewModel.showSearchResult()
            8 -> fragment.showFavoritePicker()
            9 -> NewHomeFragment.showDravaRenDialog(fragment)
            10 -> {
                // view!! throws when no view is passed; the clicked view anchors the popup and
                // sets its offset.
                view!!
                val sportTypes = listOf(SportType.FOOTBALL, SportType.BASKETBALL)
                val sportNames = ArrayList<String>(sportTypes.size)
                for (type in sportTypes) {
                    // The when must cover every SportType value to compile, so a new value needs a
                    // name resource here.
                    val nameRes = when (type) {
                        SportType.FOOTBALL -> R.string.str_football
                        SportType.BASKETBALL -> R.string.str_basketball
                    }
                    sportNames.add(fragment.getString(nameRes))
                }
                val currentSportName = fragment.binding!!.tvTypeName.text.toString()
                // Gives -1 when the shown label matches neither localized name, and the adapter
                // gets that value as is.
                val currentIndex = sportNames.indexOf(fragment.binding!!.tvTypeName.text.toString())
                val popupView = LayoutInflater.from(fragment.requireContext())
                    .inflate(R.layout.popup_sport_type, null)
                // 176 dp in pixels; at density 2.0 the popup is 352 px wide.
                val popupWidth = (fragment.requireContext().resources.displayMetrics.density * 176f).toInt()
                // The last argument makes the popup focusable.
                val popup = PopupWindow(popupView, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                popup.elevation = 8f
                popup.setBackgroundDrawable(
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_popup_sport)
                )
                val recycler = popupView.findViewById<RecyclerView>(R.id.rvSportType)
                recycler.layoutManager = LinearLayoutManager(fragment.requireContext())
                // Gets the same name list and current name so a reselection can just close the
                // popup.
                val onSelected = SportTypeSelectedAction(sportNames, currentSportName, sportTypes, fragment, popup)
                recycler.adapter = SportTypeAdapter(sportNames, currentSportName, currentIndex, onSelected)
                // Center the popup horizontally under the clicked view
                val xOffset = (view.width -
                    (176f * fragment.requireContext().resources.displayMetrics.density).toInt()) / 2
                val yOffset = (8f * fragment.requireContext().resources.displayMetrics.density).toInt()
                // With a 300 px anchor at density 2.0, xOffset is (300 - 352) / 2 = -26 px and
                // yOffset is 16 px below the anchor.
                popup.showAsDropDown(view, xOffset, yOffset)
            }
            11 -> {
                // Only the first RollTitleItem in the adapter list is toggled; with none, the
                // click does nothing.
                val rollTitleItem = fragment.homeAdapter.items
                    .filterIsInstance<RollTitleItem>()
                    .firstOrNull()
                rollTitleItem?.let {
                    // The flag is flipped on the item itself, then passed with it so the fragment
                    // shows or hides the live section to match.
                    it.isShow = !it.isShow
                    fragment.toggleLiveSection(it.isShow, it)
                }
            }
            else -> {
                // Reached by every action code not matched above.
                FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("click_search", null)
                fragment.startActivity(Intent(fragment.requireContext(), SearchActivity::class.java))
            }
        }
    }
}
