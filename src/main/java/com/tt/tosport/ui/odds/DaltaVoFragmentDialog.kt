/*
 * Shows one match as a bottom sheet. The sheet has a header with the kickoff time, a today,
 * tomorrow or weekday label, and the team names and logos, then a DaltaVoFragment child and a cart
 * button with a count badge. newInstance copies the match fields into plain properties, and
 * onSaveInstanceState and onCreate carry them across recreation; matchVo is the one field left
 * out. onCreateView asks the dialog-scoped GlobalBetViewModel for shop history, and onViewCreated
 * observes its shop-list result and cartCount to refresh the open DravaRenDialogFragment and the
 * badge. When the sheet shows, the first SwipeRefreshLayout in its window is turned off, and every
 * dismissal runs dismissCallback.
 */
package com.tt.tosport.ui.odds

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.commitNow
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.R
import com.tt.tosport.databinding.DialogOddsHomeDaltaVoBinding
import com.tt.tosport.response.MatchResponse.MatchVo
import com.tt.tosport.sealed.EventResponse
import com.tt.tosport.ui.matchdetail.bet.DravaRenDialogFragment
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment
import com.tt.tosport.viewmodel.GlobalBetViewModel
import app.home.LoadShopHistoryAction
import app.network.AppConfig
import app.network.DateFormatter
import java.util.Calendar

class DaltaVoFragmentDialog :
    BottomSheetDialogFragment(R.layout.dialog_odds_home_fun_bet) {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var _binding: DialogOddsHomeDaltaVoBinding

    /**
     * Scoped to this dialog fragment, so the cart count and shop-list result belong to this sheet;
     * it is created on first use in onCreateView.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[GlobalBetViewModel::class.java]
    }

    /**
     * Set only by newInstance and not written to the saved state, so it is null after the fragment
     * is recreated.
     */
    private var matchVo: MatchVo? = null

    /**
     * Kickoff time in the same millisecond units as System.currentTimeMillis, since both go
     * through DateFormatter.dataFormat and the results are compared.
     */
    var matchTime = 0L
    /**
     * Replaced on each cart tap; the shop-list observer refreshes whichever instance it holds
     * last.
     */
    private var dravaRenFragment: DravaRenDialogFragment? = null
    var matchId = ""
    var homeName = ""
    var homeLogo = ""
    var awayName = ""
    var awayLogo = ""
    /**
     * Has no initializer; the init block assigns it at construction, and newInstance or the saved
     * state may overwrite it later.
     */
    var ballType: String

    /**
     * Invoked with no arguments after each dismissal, including the one from a header tap.
     */
    var dismissCallback: LoadShopHistoryAction? = null

    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The listener reads the fragment's dialog at show time, when its window and content view
        // already exist.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also {
            it.setOnShowListener {
                // The search covers the whole window, including the embedded child fragment, and
                // only the first match found depth-first is disabled.
                dialog?.window?.decorView?.let { decorView ->
                    findSwipeRefreshLayout(decorView)?.isEnabled = false
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null on first creation, so the values set by newInstance stand; a key missing from the
        // bundle keeps the current value.
        savedInstanceState?.let {
            matchId = it.getString("matchId") ?: matchId
            homeName = it.getString("homeName") ?: homeName
            homeLogo = it.getString("homeLogo") ?: homeLogo
            awayName = it.getString("awayName") ?: awayName
            awayLogo = it.getString("awayLogo") ?: awayLogo
            matchTime = it.getLong("matchTime", matchTime)
            ballType = it.getString("ballType") ?: ballType
        }
    }

    /**
     * These keys must match the ones read back in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("matchId", matchId)
        outState.putString("homeName", homeName)
        outState.putString("homeLogo", homeLogo)
        outState.putString("awayName", awayName)
        outState.putString("awayLogo", awayLogo)
        outState.putLong("matchTime", matchTime)
        outState.putString("ballType", ballType)
    }

    companion object {

        /**
         * Null text fields become empty strings; ballType is read from the global current sport at
         * call time, replacing the value set in the init block.
         */
        fun newInstance(item: MatchVo): DaltaVoFragmentDialog {
            return DaltaVoFragmentDialog().also {
                it.matchId = item.matchId ?: ""
                it.homeName = item.homeName ?: ""
                it.homeLogo = item.homeLogo ?: ""
                it.awayName = item.awayName ?: ""
                it.awayLogo = item.awayLogo ?: ""
                it.matchTime = item.matchTime
                it.matchVo = item
                it.ballType = AppConfig.currentSportType.ballType
            }
        }

        // Depth-first search for the first SwipeRefreshLayout in the view tree.
        @JvmStatic
        fun findSwipeRefreshLayout(view: View): SwipeRefreshLayout? {
            // children is a lazy Sequence, so map followed by find stops at the first non-null
            // result; a view that is neither a SwipeRefreshLayout nor a ViewGroup yields null.
            return when (view) {
                is SwipeRefreshLayout -> view
                is ViewGroup -> view.children
                    .map { findSwipeRefreshLayout(it) }
                    .find { it != null }

                else -> null
            }
        }
    }

    init {
        // Gives ballType a value even when the system recreates the fragment through its no-arg
        // constructor, before onCreate restores the saved value.
        ballType = AppConfig.currentSportType.ballType
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogOddsHomeDaltaVoBinding.inflate(inflater, container, false)
        // The reply arrives through getShopListResult, which onViewCreated observes; each new view
        // makes a new request.
        viewModel.getShopHistory(ballType)
        return _binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs after the base dismissal handling, on every dismissal of the sheet.
        dismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Deferred until after layout, so view.height and the parent's measured height hold real
        // sizes.
        view.post {
            // Extra height when the sheet is hosted inside a parent fragment: this view's layout
            // height minus the parent view's measured height. It is 0 when there is no parent
            // fragment.
            val dist =
                parentFragment?.run { view.layoutParams.height - requireView().measuredHeight } ?: 0
            val bottomSheetDialog = dialog as? BottomSheetDialog
            bottomSheetDialog?.behavior?.run {
                // With skipCollapsed set, a sheet dragged down from expanded hides instead of
                // stopping at the peek height.
                skipCollapsed = true
                isHideable = true
                // The peek height is the view height minus 45% of the screen height, plus dist.
                // For a 2000 px view on a 2400 px screen with dist 0, that gives 2000 - 1080 = 920
                // px.
                peekHeight =
                    view.height - (resources.displayMetrics.heightPixels * 0.45).toInt() + dist
            }
        }

        FirebaseAnalytics.getInstance(requireContext())
            .logEvent("click_expand_odds", AppConfig.sportBundle(AppConfig.currentSportType))

        // The same tag is used for lookup and for replace, so after recreation the restored child
        // is kept rather than replaced again.
        if (childFragmentManager.findFragmentByTag(DaltaVoFragmentDialog::class.java.simpleName) == null) {
            val fragment = DaltaVoFragment.newInstance(matchId, homeName, awayName, false, ballType)
            // commitNow adds the child synchronously, and allowStateLoss lets the commit run even
            // after state was saved.
            childFragmentManager.commitNow(allowStateLoss = true) {
                replace(R.id.inner_fragment_container, fragment, DaltaVoFragmentDialog::class.java.simpleName)
            }
        }

        _binding.tvMatchTime.isVisible = true
        _binding.tvMatchTime.text = DateFormatter.dataFormat(matchTime, "HH:mm")
        // Each date is split into integers [year, month, day] so the three parts can be compared
        // one by one.
        val matchDate = DateFormatter.dataFormat(matchTime, "yyyy-MM-dd").split("-")
            .map { it.toInt() }

        val nowDate = DateFormatter.dataFormat(System.currentTimeMillis(), "yyyy-MM-dd")
            .split("-")
            .map { it.toInt() }
        // Calendar adds one day with month and year rollover, which gives the next calendar date.
        val tomorrowDate = DateFormatter.dataFormat(
            Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }.timeInMillis,
            "yyyy-MM-dd"
        )
            .split("-")
            .map { it.toInt() }
        // Today is checked before tomorrow; any other date, earlier or later, falls through to the
        // weekday text.
        if (matchDate[0] == nowDate[0] && matchDate[1] == nowDate[1] && matchDate[2] == nowDate[2]) {
            _binding.txtStatus.text = resources.getString(R.string.s_match_filter_today)
        } else if (matchDate[0] == tomorrowDate[0] && matchDate[1] == tomorrowDate[1] && matchDate[2] == tomorrowDate[2]) {
            // 是否为明天
            _binding.txtStatus.text =
                resources.getString(R.string.s_match_filter_tomorrow)
        } else {
            _binding.txtStatus.text = DateFormatter.dateTransWeekText(
                matchDate[0],
                matchDate[1],
                matchDate[2],
                requireContext(),
                false
            )
        }
        // The same color applies to all three label cases.
        _binding.txtStatus.setTextColor(requireContext().getColor(R.color.white_70))

        // If the logo fails to load, the default team icon is shown instead.
        Glide.with(requireContext())
            .load(homeLogo)
            .error(R.mipmap.icon_default_team)
            .into(_binding.ivHomeLogo)
        Glide.with(requireContext())
            .load(awayLogo)
            .error(R.mipmap.icon_default_team)
            .into(_binding.ivAwayLogo)
        _binding.tvHomeName.text = homeName
        _binding.tvAwayName.text = awayName

        _binding.clTop.setOnClickListener {
            // Allowing state loss keeps the tap from throwing if state was already saved.
            dismissAllowingStateLoss()
        }

        viewModel.getShopListResult().observe(viewLifecycleOwner) {
            // Events other than success are ignored.
            if (it is EventResponse.SuccessEvent<*>) {
                // Refreshes the cart only while its dialog is showing; a cart fragment with no
                // dialog is skipped.
                if (dravaRenFragment?.dialog?.isShowing == true) {
                    dravaRenFragment?.refreshShopHistory()
                }
            }
        }
        viewModel.cartCount.observe(viewLifecycleOwner) {
            // A count of zero hides the badge; any other value is shown as its number.
            if (it == 0) {
                _binding.tvBetCnt.isVisible = false
            } else {
                _binding.tvBetCnt.text = it.toString()
                _binding.tvBetCnt.isVisible = true
            }
        }
        // The ?. call sets no listener when the inflated layout has no flBetCart view.
        _binding.flBetCart?.setOnClickListener {
            // Each tap builds a new cart dialog for this match, always with isHome true, and shows
            // it as a child of this sheet.
            dravaRenFragment = DravaRenDialogFragment.newInstance(
                matchId, isHome = true, ballType = ballType
            )
            dravaRenFragment?.show(childFragmentManager, DravaRenDialogFragment::class.java.simpleName)
        }
    }
}
