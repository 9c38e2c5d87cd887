/*
 * Routes values emitted by flows into UI and view-model updates, with one behavior per integer
 * branch chosen at construction. Each flow collection creates an instance that pairs a target
 * object with a branch, and emit casts both the target and the emitted value to the types that
 * branch expects, so a mismatched pair fails with a ClassCastException. Most branches show a
 * message, update views or hand the value to a method of the target. The fallback branch parses a
 * pair of JSON strings instead.
 */
package app.errors

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.isVisible
import app.bet.BetSelectionState
import app.collect.HomeItemAdapter
import app.welberen.WelbeRenSelection
import app.util2.JsonRequestHelper
import com.tt.tosport.ui.messages.adapter.MessageListAdapter.FooterState
import redeem.RedeemEntryStatus
import app.viewmodel.flow.ViewModelAction
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.response.MatchDetailSse
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.welberen.ExpertProfileFragment
import com.tt.tosport.ui.welberen.WelbeRenDetailFragment
import com.tt.tosport.ui.welberen.WelbeRenMarketplaceFragment
import com.tt.tosport.ui.welberen.MatchFollowPlansFragment
import com.tt.tosport.ui.home.favorite.ErrorState
import com.tt.tosport.ui.home.favorite.FilterType
import com.tt.tosport.ui.home.favorite.HeaderItem
import com.tt.tosport.ui.home.favorite.HomeFavoritePickerDialog
import com.tt.tosport.ui.home.favorite.HomeFavoriteUiState
import com.tt.tosport.ui.home.favorite.NoFavoriteSectionMarker
import com.tt.tosport.ui.home.favorite.LoadingState
import com.tt.tosport.ui.home.favorite.OptionItem
import com.tt.tosport.ui.home.favorite.SuccessState
import com.tt.tosport.ui.matchdetail.TeamLineUpFragment
import com.tt.tosport.ui.matchdetail.daltavo.v2.NorneVioMarketsViewModel
import com.tt.tosport.ui.messages.ChatItemBase
import com.tt.tosport.ui.messages.ChatItemMarker
import com.tt.tosport.ui.messages.ChatItemText
import com.tt.tosport.ui.messages.CustomerServiceChatActivity
import com.tt.tosport.ui.messages.MessageListFragment
import com.tt.tosport.ui.messages.data.MessageTab
import com.tt.tosport.ui.messages.data.TabPageState
import com.tt.tosport.ui.profile.ProfileFragment
import com.tt.tosport.ui.profile.redeem.RedeemPointsActivity
import com.tt.tosport.ui.profile.redeem.adapter.CategoryInfo
import com.tt.tosport.ui.profile.redeem.adapter.RegionInfo
import com.tt.tosport.ui.profile.redeem.RedeemPointsActivityGetRegionAndTypeCategoryTypeClosure1x2x1
import com.tt.tosport.ui.profile.redeem.RedeemPointsActivityGetRegionAndTypeRegionTypeClosure1x2x1
import com.tt.tosport.ui.user.ChangePasswordActivity
import com.tt.tosport.ui.user.EmailVerifyActivity
import com.tt.tosport.ui.user.RegisterActivity
import com.tt.tosport.ui.user.ResetForgotPasswordActivity
import com.tt.tosport.viewmodel.GlobalBetViewModel
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import com.tt.tosport.viewmodel.MatchDetailsViewModelGetAllCompanyTypeClosure1x3x1
import kotlinx.coroutines.flow.FlowCollector
import java.util.ArrayList
import viewutils.setProgressVisible

/**
 * Target and branch must be chosen together: branch 0, for example, needs a ChangePasswordActivity
 * target and a String value.
 */
class ActivityEventCollector(
    val target: Any,
    val branch: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                val message = value as String
                val activity = target as ChangePasswordActivity
                val text = activity.getString(R.string.s_forgot_password_success_reset)
                activity.handleErrorMessage(activity, text)
                // The result is set before finish so that it reaches the launching activity when
                // this one closes.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            1 -> {
                val message = value as String
                val activity = target as EmailVerifyActivity
                val text = activity.resources.getString(R.string.s_register_otp_sent)
                activity.handleErrorMessage(null, text)
                // Once the code is sent, the resend countdown starts and every OTP field is
                // enabled for input.
                activity.resendCountDownTimer.start()

                val otpChildCount = activity.binding.layoutOtp.childCount
                for (i in 0 until otpChildCount) {
                    // Each child of layoutOtp is cast to AppCompatEditText, so any other kind of
                    // child view there would throw.
                    val edt = activity.binding.layoutOtp
                        .getChildAt(i) as AppCompatEditText
                    edt.isEnabled = true
                }

                // The dialog is dismissed and the reference is cleared, so the activity no longer
                // holds the closed dialog.
                activity.puzzleDialog?.dismiss()
                activity.puzzleDialog = null

                FirebaseAnalytics.getInstance(activity)
                    .logEvent("click_send_verification_code", null)
            }
            2 -> {
                val message = value as String
                val activity = target as RegisterActivity
                // The email and password typed on the register screen travel as extras to the
                // verification screen, which gets the register button label as its title.
                val intent = Intent(activity, EmailVerifyActivity::class.java)
                intent.putExtra("title", activity.getString(R.string.btn_register))
                intent.putExtra("email", activity.binding.txtEmail.text.toString())
                intent.putExtra("password", activity.binding.txtPassword.text.toString())
                activity.startActivity(intent)
            }
            3 -> {
                val message = value as String
                val activity = target as ResetForgotPasswordActivity
                val text = activity.getString(R.string.s_forgot_password_success_reset)
                activity.handleErrorMessage(null, text)
                // On success the form is hidden and the success layout is shown in its place.
                activity.binding.clContent.visibility = View.GONE
                activity.binding.llSuc.visibility = View.VISIBLE
            }
            4 -> {
                val message = value as String
                val activity = target as GlobalBetViewModel
                // postValue may be called from any thread, and the two balance requests follow it.
                activity.aiReloadResult.postValue(true)
                activity.getAiBalance()
                activity.getBalance()
            }
            5 -> {
                val message = value as String
                // The type from that class gives Gson the full generic type, so the JSON string is
                // parsed into the type that mAllCompany holds.
                val allCompanyType = MatchDetailsViewModelGetAllCompanyTypeClosure1x3x1().type
                (target as MatchDetailsViewModel).mAllCompany.value =
                    Gson().fromJson(message, allCompanyType)
            }
            6 -> {
                // Here the target itself is a callback that receives the emitted string.
                val message = value as String
                (target as (String) -> Unit).invoke(message)
            }
            7 -> {
                val message = value as String
                val parent = (target as ExpertProfileFragment).activity
                // If the fragment is detached or its activity is not a BaseActivity, the message
                // is dropped without being shown.
                val activity = parent as? BaseActivity
                activity?.handleErrorMessage(activity, message)
            }
            8 -> {
                val plan = value as WelbeRenSelection
                val fragment = target as WelbeRenDetailFragment
                fragment.planController = plan
                fragment.renderPlan()
            }
            9 -> {
                val message = value as String
                val parent = (target as WelbeRenMarketplaceFragment).activity
                // This uses the same null and cast handling as branch 7.
                val activity = parent as? BaseActivity
                activity?.handleErrorMessage(activity, message)
            }
            10 -> {
                val message = value as String
                val parent = (target as MatchFollowPlansFragment).activity
                // This uses the same null and cast handling as branch 7.
                val activity = parent as? BaseActivity
                activity?.handleErrorMessage(activity, message)
            }
            11 -> {
                val event = value as ViewModelAction
                (target as HomeItemAdapter).handleAction(event)
            }
            13 -> {
                // Only the picker part of the UI state drives this dialog, and binding must be
                // non-null when a value arrives or the !! throws.
                val state = (value as HomeFavoriteUiState).picker
                val dialog = target as HomeFavoritePickerDialog
                val binding = dialog.binding!!

                // The progress bar shows only while loading, and both loading and the no-favorites
                // marker hide the list and the empty text.
                binding.progressFavoritePicker.isVisible = state is LoadingState
                if (state == NoFavoriteSectionMarker || state == LoadingState) {
                    binding.rvFavoritePicker.isVisible = false
                    binding.tvFavoritePickerEmpty.isVisible = false
                    binding.tvManageFavorites.setText(R.string.manage_my_favorites)
                } else when (state) {
                    is SuccessState -> {
                        binding.rvFavoritePicker.isVisible = true
                        binding.tvFavoritePickerEmpty.isVisible = false
                        binding.tvManageFavorites.setText(R.string.manage_my_favorites)
                        val data = state.data
                        // Rows: match header, league header with leagues, team header with teams.
                        dialog.adapter.submitList(
                            buildList {
                                // For example, a match count of 3 with two leagues and one team
                                // gives six rows: the match header carrying 3, the league header,
                                // two league options, the team header and one team option.
                                add(HeaderItem(FilterType.MATCH, data.matchCount))
                                add(HeaderItem(FilterType.LEAGUE, null))
                                addAll(data.leagues.map { OptionItem(it) })
                                add(HeaderItem(FilterType.TEAM, null))
                                addAll(data.teams.map { OptionItem(it) })
                            }
                        )
                    }
                    is ErrorState -> {
                        binding.rvFavoritePicker.isVisible = false
                        binding.tvFavoritePickerEmpty.isVisible = true
                        // Errors hide the list and show the error message in the empty-text view.
                        binding.tvFavoritePickerEmpty.text = state.message
                        binding.tvManageFavorites.setText(R.string.manage_my_favorites)
                    }
                    else -> {}
                }
            }
            14 -> {
                val item = value as ChatItemBase
                // Only text items reach showText, and both markers and any other item are ignored.
                if (item is ChatItemText) {
                    val text = item.text
                    (target as CustomerServiceChatActivity).showText(text)
                } else when (item) {
                    ChatItemMarker.first -> {}
                    ChatItemMarker.second -> {}
                    else -> {}
                }
            }
            15 -> {
                val state = value as TabPageState
                val fragment = target as MessageListFragment
                val binding = fragment.binding!!
                binding.progressInitialLoading.setProgressVisible(
                    state.isLoading,
                    state.initialized
                )
                val adapter = fragment.adapter
                adapter.submit(state.items)
                val adapterState = fragment.adapter
                // A list that is loading and has items shows Loading. A finished list
                // (initialized, no more pages, items present) shows EndReached except on the
                // CUSTOMER tab, and every other case hides the footer. For example, initialized
                // with hasMore false, 5 items, another tab and no loading gives EndReached, while
                // the same state on CUSTOMER gives Hidden.
                val footerState = when {
                    state.isLoading && state.items.isNotEmpty() -> FooterState.Loading
                    state.initialized &&
                        !state.hasMore &&
                        state.items.isNotEmpty() &&
                        fragment.tab != MessageTab.CUSTOMER -> FooterState.EndReached
                    else -> FooterState.Hidden
                }
                adapterState.setFooter(footerState)
                // The empty view replaces the list only once the page is initialized with no
                // items, so an empty list before the first load does not show it.
                val showEmpty = state.initialized && state.items.isEmpty()
                fragment.binding!!.emptyView.root.isVisible = showEmpty
                fragment.binding!!.rvMessages.isVisible = !showEmpty
                // The pull-to-refresh spinner is stopped only after loading ends.
                if (!state.isLoading) {
                    fragment.binding!!.refreshLayout.isRefreshing = false
                }
            }
            16 -> {
                // Only events that report a lineup refresh incident trigger a reload, and any
                // other event is ignored.
                if ((value as MatchDetailSse).hasLineUpRefreshIncident()) {
                    val fragment = target as TeamLineUpFragment
                    fragment.isRefreshing = true
                    fragment.selectedTab = 0
                    // Any previous load job is cancelled before the new load starts, with the
                    // first tab selected and the refreshing flag set.
                    fragment.loadJob?.cancel()
                    fragment.loadTeamLineUp()
                }
            }
            17 -> {
                val selected = value as BetSelectionState
                val viewModel = target as NorneVioMarketsViewModel
                viewModel.latestBetSelectionState = selected
                viewModel.rebuildUiState()
            }
            19 -> {
                // The JSON string is parsed into RedeemEntryStatus, and its showEntry flag alone
                // decides whether the redeem entry is visible.
                val data = JsonRequestHelper.fromJson(RedeemEntryStatus::class.java, value as String)
                val fragment = target as ProfileFragment
                fragment._binding.conRedeem.isVisible = data.showEntry
            }
            else -> {
                // Any branch without its own case, including 12 and 18, lands here. It expects a
                // list whose element 0 is a region JSON string and whose element 1 is a category
                // JSON string or null.
                val parameter = (value as List<*>)[0] as String
                val regionType = RedeemPointsActivityGetRegionAndTypeRegionTypeClosure1x2x1().type
                val regionList = Gson().fromJson<Any>(parameter, regionType) as ArrayList<RegionInfo>
                val activity = target as RedeemPointsActivity
                activity.regionList = regionList

                // Gson returns null for null input, so a missing category string leaves an empty
                // category list rather than null.
                val categoryList = (value[1] as String?).let { json ->
                    val categoryType = RedeemPointsActivityGetRegionAndTypeCategoryTypeClosure1x2x1().type
                    Gson().fromJson<Any>(json, categoryType) as ArrayList<CategoryInfo>? ?: ArrayList()
                }
                activity.categoryList = categoryList
            }
        }
    }
}
