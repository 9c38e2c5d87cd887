/*
 * Drives the profile screen. It shows either the logged-in block, with nickname, balance and
 * logout, or the not-logged-in block, and it hands every row tap to a ProfileClickListener action.
 * Data comes from the shared GlobalBetViewModel: onResume requests the balance (only when logged
 * in) and the AI balance, and the LiveData observers registered in onCreateView pass each result
 * to its binder object. A logout ends in handleLogout, which hands off to the hosting BaseActivity
 * and then resets the view and the view model. The view binding is created in onCreateView, so
 * code that touches _binding must run after it.
 */
package com.tt.tosport.ui.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentProfileBinding
import com.tt.tosport.dialog.TipsDialog
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.viewmodel.GlobalBetViewModel
import com.tt.tosport.viewmodel.LoginViewModel
import app.debugtools.RequestLogCache
import extensions.setClickAction
import kotlinx.coroutines.launch
import app.basketball.match.FunctionObserverAdapter
import app.matchdetail2.ActionDispatcher
import app.matchdetail2.MultiActionCallback
import app.network.AppConfig
import app.network.DefaultsHolder
import app.network.ReviewStore
import app.profile.AiRechargeResultHandler
import app.profile.LogoutFlowCollector
import app.profile.ProfileAiUsageBinder
import app.profile.ProfileBalanceBinder
import app.profile.ProfileClickListener
import app.selvanor.LazyInitializer
import app.profile.RedeemStatusCollector
import app.profile.CountdownRunnable
import app.profile.RechargeClickHandler
import com.tt.tosport.alpha.ApiRequestDebugSettings
import com.tt.tosport.alpha.FloatingLevelManager

class ProfileFragment :
    Fragment() {


    /**
     * Set in onCreateView and never cleared; reading it before then throws
     * UninitializedPropertyAccessException, and binding is only an alias for it.
     */
    lateinit var _binding: FragmentProfileBinding
    val binding get() = _binding

    val loginViewModel: LoginViewModel = LoginViewModel()


    /** The app-wide one (LazyInitializer kind 19), which the refill dialog uses too. */
    val globalBetViewModel: GlobalBetViewModel by lazy {
        LazyInitializer(this, 19)() as GlobalBetViewModel
    }


    /**
     * Holds the logout confirmation dialog when one was found again after a restore; otherwise it
     * stays null.
     */
    var tipsDialog: TipsDialog? = null

    val eventListener = CountdownRunnable(this)

    /** Points and redeem screens return the new points balance ("points") with RESULT_OK. */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActionDispatcher(this, 10))


    /**
     * The activity's logout runs first, so updateLoginState reads AppConfig.isLoggedIn only after
     * that call. Then the AI balance is requested again and clearData is called on the shared view
     * model.
     */
    fun handleLogout(msg: String?) {
        (requireActivity() as BaseActivity).logout(msg)
        updateLoginState()
        globalBetViewModel.getAiBalance()
        globalBetViewModel.clearData()
    }

    /**
     * Any exception is only printed and the screen stays as it is. Examples are
     * ActivityNotFoundException when no app takes ACTION_VIEW for the URI, or requireActivity on a
     * detached fragment.
     */
    fun openUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            requireActivity().startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Chooses the header block from AppConfig.isLoggedIn. Logged in shows the account block, the
     * logout row and the nickname stored under "user_nickname"; logged out resets the coin text to
     * 0.00, so no earlier balance stays on screen.
     */
    private fun updateLoginState() {
        AppConfig.currentSportType
        if (AppConfig.isLoggedIn) {
            _binding.clLogin.visibility = View.VISIBLE
            _binding.tvLogout.visibility = View.VISIBLE
            _binding.clNotLogin.visibility = View.GONE
            _binding.tvNickName.text = ReviewStore.getInstance(requireContext())
                .get("user_nickname")
        } else {
            _binding.tvCoin.text = "0.00"
            _binding.clLogin.visibility = View.GONE
            _binding.tvLogout.visibility = View.GONE
            _binding.clNotLogin.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        // A logout question the system restored answers to this screen again.
        (parentFragmentManager.findFragmentByTag("TipsDialog") as? TipsDialog)?.let {
            tipsDialog = it
            it.tipsDialogListener = MultiActionCallback(this, 11)
        }
        DefaultsHolder.defaults.progressDialog(
            requireContext()
        )
        // The recharge result, the balance with the 7-day guess record and the AI usage each
        // have their binder; the logout request's result ends the session here.
        globalBetViewModel.aiReloadResult.observe(viewLifecycleOwner, FunctionObserverAdapter(8, AiRechargeResultHandler(this)))
        globalBetViewModel.balanceInfo.observe(viewLifecycleOwner, FunctionObserverAdapter(8, ProfileBalanceBinder(this)))
        globalBetViewModel.balanceAIInfo.observe(viewLifecycleOwner, FunctionObserverAdapter(8, ProfileAiUsageBinder(this)))
        // Runs in the fragment's own lifecycle scope rather than the view's, so it keeps
        // collecting after the view is destroyed until the fragment itself is.
        lifecycleScope.launch { LogoutFlowCollector(this@ProfileFragment).collectLogout() }
        return _binding.root
    }

    override fun onResume() {
        super.onResume()
        updateLoginState()

        val url = AppConfig.placeholder

        // The avatar address comes from AppConfig.placeholder. Glide shows the not-logged-in head
        // in all three cases: while loading, when loading fails, and as the fallback when the
        // address is null.
        val glideRequest =
            Glide.with(this).load(url)
                .placeholder(R.mipmap.ic_not_login_head)
                .error(R.mipmap.ic_not_login_head)
                .fallback(R.mipmap.ic_not_login_head)

        glideRequest.into(_binding.ivHead)
        // Only the balance depends on being logged in; the AI balance at the end is requested in
        // both states.
        if (AppConfig.isLoggedIn) {
            globalBetViewModel.getBalance()
            // A new collector is launched on every resume while logged in; the redeem entry shows
            // when the server's entry status says so.
            viewLifecycleOwner.lifecycleScope.launch {
                RedeemStatusCollector(this@ProfileFragment).collect()
            }
        }
        globalBetViewModel.getAiBalance()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The debug row exists only while RequestLogCache is enabled.
        if (!RequestLogCache.getIsEnabled()) {

            _binding.clApiRequestDebug.visibility = View.GONE

        } else {
            _binding.clApiRequestDebug.visibility = View.VISIBLE
            _binding.tvApiRequestDebug.text = "网络日志调试浮窗"


            // The old listener is removed before isChecked is set, so restoring the saved state
            // neither saves the setting again nor shows or dismisses the floating window.
            _binding.swApiRequestDebug.setOnCheckedChangeListener(null)

            // Reads float_enabled from the api_request_monitor preferences, which gives true when
            // the flag was never written.
            val isFloatEnabled = if (RequestLogCache.getIsEnabled()) {
                requireContext().applicationContext
                    .getSharedPreferences("api_request_monitor", Context.MODE_PRIVATE)
                    .getBoolean("float_enabled", true)
            } else {
                false
            }
            _binding.swApiRequestDebug.isChecked = isFloatEnabled

            // 重新绑定
            _binding.swApiRequestDebug.setOnCheckedChangeListener { _, isChecked ->
                ApiRequestDebugSettings.setFloatEnabled(requireContext(), isChecked)
                // The choice is saved first; checked then shows the floating window and unchecked
                // dismisses it.
                if (isChecked) {
                    FloatingLevelManager.show(requireContext())
                } else {
                    FloatingLevelManager.dismiss()
                }
            }

            _binding.clApiRequestDebug.setOnClickListener(ProfileClickListener(this, 7))
        }
        _binding.tvDaltaVo.text = "${getString(R.string.str_bet_happly_guess)}-${getString(
            R.string.str_last_7_days
        )}"
        // Each row gets a ProfileClickListener on this fragment, and the number selects its
        // action. The numbers 0 to 16 are each used once here, with 7 taken by the debug row above
        // and 14 by the toolbar back arrow.
        _binding.clPoints.setOnClickListener(ProfileClickListener(this, 8))
        _binding.conRedeem.setOnClickListener(ProfileClickListener(this, 15))
        _binding.tvLogin.setOnClickListener(ProfileClickListener(this, 16))
        _binding.clLanguage.setOnClickListener(ProfileClickListener(this, 0))
        _binding.clLogin.setOnClickListener(ProfileClickListener(this, 1))
        _binding.clFeedBack.setOnClickListener(ProfileClickListener(this, 2))
        _binding.clOddFormat.setOnClickListener(ProfileClickListener(this, 3))
        _binding.clNotifySet.setOnClickListener(ProfileClickListener(this, 4))
        _binding.clAbout.setOnClickListener(ProfileClickListener(this, 5))
        _binding.clShare.setOnClickListener(ProfileClickListener(this, 6))
        _binding.llFacebook.setOnClickListener(ProfileClickListener(this, 9))
        _binding.llInsFill.setOnClickListener(ProfileClickListener(this, 10))
        _binding.llTwitter.setOnClickListener(ProfileClickListener(this, 11))
        _binding.llTiktok.setOnClickListener(ProfileClickListener(this, 12))
        _binding.tvLogout.setOnClickListener(ProfileClickListener(this, 13))

        _binding.toolbar.txtToolBarTitle.text = resources.getString(R.string.str_title_more)
        _binding.toolbar.divider.visibility = View.GONE

        _binding.toolbar.imgBack.visibility = View.VISIBLE
        _binding.toolbar.imgBack.setOnClickListener(ProfileClickListener(this, 14))

        _binding.btnRecharge.setClickAction(
            RechargeClickHandler(this)
        )

    }

}
