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
import app.network.AppConfig
import app.network.DefaultsHolder
import app.network.ReviewStore
import app.profile.ProfileClickListener
import profile.ProfileEventListener
import profile.RechargeClickAction

class ProfileFragment :
    Fragment() {


    lateinit var _binding: FragmentProfileBinding

    private val loginViewModel: LoginViewModel = LoginViewModel()


    private val globalBetViewModel: GlobalBetViewModel by lazy {
        ViewModelProvider(
            requireActivity()
        )[GlobalBetViewModel::class.java]
    }


    lateinit var tipsDialog: TipsDialog

    private val eventListener = ProfileEventListener(this)

    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // Only a successful result with extras is handled; a cancelled or empty result does
            // nothing.
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                // Defaults to -1 when the extra is absent, which never equals the shopping button
                // type, so nothing happens.
                val btn = result.data?.getIntExtra("btnType", -1)
                if (btn == PayStatusActivity.RESULT_BTN_TYPE_SHOPPING) {
                    // Skipped while the bet-placing tip flag is set; otherwise temp activities are
                    // cleared and MainActivity is relaunched on fragment type 3.
                    if (!AppConfig.isIsTipPlacingBet) {
                        val bundle = Bundle()
                        bundle.putInt("fragmentType", 3)
                        ActivityUtils.destroyTempActivities()
                        (context as MainActivity).launchActivity(MainActivity::class.java, bundle)
                    }
                }
            }
        }


    /**
     * Logs out through the host activity, then refreshes the logged-out views and clears bet data
     * in that order.
     */
    private fun handleLogout(msg: String?) {
        (requireActivity() as BaseActivity).logout(msg)
        updateLoginState()
        globalBetViewModel.getAiBalance()
        globalBetViewModel.clearData()
    }

    private fun openUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            requireActivity().startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateLoginState() {
        AppConfig.currentSportType
        if (AppConfig.isLoggedIn) {
            _binding.clLogin.visibility = View.VISIBLE
            _binding.tvLogout.visibility = View.VISIBLE
            _binding.clNotLogin.visibility = View.GONE
            // Nickname comes from the "user_nickname" entry of ReviewStore, read each time the
            // state refreshes.
            _binding.tvNickName.text = ReviewStore.getInstance(requireContext())
                .get("user_nickname")
        } else {
            // Logged-out state always shows a zero balance as "0.00" so a previous user's balance
            // is not left on screen.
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
        DefaultsHolder.defaults.progressDialog(
            requireContext()
        )
        // Each observer below ignores results once logged out, so late responses cannot repaint a
        // logged-out screen.
        globalBetViewModel.aiReloadResult.observe(viewLifecycleOwner,
            FunctionObserverAdapter(
                8,
                fun(result: Result<Boolean>) {
                    if (!AppConfig.isLoggedIn) {
                        return
                    }
                    // tipsDialog is lateinit and only dismissed here; if it was never assigned
                    // this throws UninitializedPropertyAccessException.
                    tipsDialog.dismiss()
                    result.onSuccess {
                        viewLifecycleOwner.lifecycleScope.launch {
                            globalBetViewModel.getAiBalance()
                        }
                    }.onFailure {
                        val msg = it.message
                        val code = (it as? com.tt.tosport.wallet.ApiException)?.code
                        // Error code 200027 forces a logout with the server message; any other
                        // failure shows a toast.
                        if (200027 == code) {
                            handleLogout(
                                msg
                            )
                        } else {
                            // runCatching swallows the exception requireContext throws when the
                            // fragment is already detached.
                            runCatching {
                                requireContext().showToast(msg ?: "reload fail")
                            }.onFailure { }
                        }
                    }
                }

            )
        )
        globalBetViewModel.balanceInfo.observe(viewLifecycleOwner,
            FunctionObserverAdapter(
                8,
                fun(result: Result<String>) {
                    if (!AppConfig.isLoggedIn) {
                        return
                    }
                    tipsDialog.dismiss()
                    result.onSuccess {
                        _binding.tvCoin.text = it
                    }.onFailure {
                        val msg = it.message
                        val code = (it as? com.tt.tosport.wallet.ApiException)?.code
                        if (200027 == code) {
                            handleLogout(
                                msg
                            )
                        } else {
                            runCatching {
                                requireContext().showToast(msg ?: "reload fail")
                            }.onFailure { }
                        }
                    }
                }

            )
        )

        globalBetViewModel.balanceAIInfo.observe(viewLifecycleOwner,
            FunctionObserverAdapter(
                8,
                fun(result: Result<Pair<String, List<TokenInfo>>>) {
                    if (!AppConfig.isLoggedIn) {
                        return
                    }
                    tipsDialog.dismiss()
                    result.onSuccess {
                        // Example: a first value of "12.5" shows as the decimalal-formatted amount
                        // followed by "Token".
                        _binding.tvToken.text = "${FormatUtils().decimalal(it.first)}Token"
                        // One entry sets only the token address; two entries set the base address
                        // from index 0 and the token address from index 1; other sizes change
                        // nothing.
                        if (it.second?.size == 1) {
                            AppConfig.balanceAiToken = it.second?.get(0)?.addr
                        } else if (it.second?.size == 2) {
                            AppConfig.balanceAi = it.second?.get(0)?.addr
                            AppConfig.balanceAiToken = it.second?.get(1)?.addr
                        }
                        // Redeem is only requested when a decimal count can be derived from the
                        // balance string.
                        val numDecimal = FormatUtils().getNumDecimal(it.first)?.toInt()
                        if (numDecimal != null) {
                            globalBetViewModel.redeemByCoin(it.first, numDecimal)
                        }
                    }.onFailure {
                        val msg = it.message
                        val code = (it as? com.tt.tosport.wallet.ApiException)?.code
                        if (200027 == code) {
                            handleLogout(
                                msg
                            )
                        } else {
                            runCatching {
                                requireContext().showToast(msg ?: "reload fail")
                            }.onFailure { }
                        }
                    }
                }

            )
        )

        collectStatusFlow()
        return _binding.root
    }

    private fun collectStatusFlow() {
        // Collects on the fragment lifecycle scope, not the view's, so collection continues across
        // view recreation and can touch tipsDialog after the view is gone.
        lifecycleScope.launch {
            globalBetViewModel.redeemStatus.collect { newStatus ->
                when (newStatus) {
                    is RedemptionStatus.Success -> {
                        AppConfig.isIsRedeemTakingLong = false
                        AppConfig.remindShowBetDay = ""
                        tipsDialog.dismiss()
                        // Re-arms the redemption status flow only when the remind flag was set,
                        // before that flag is cleared.
                        if (AppConfig.isRemindShowBetDay) {
                            globalBetViewModel.setAiRedemptionStatusFlow()
                        }
                        AppConfig.remindShowBetDay = ""
                        AppConfig.isRemindShowBetDay = false
                    }

                    is RedemptionStatus.Processing -> {
                        tipsDialog.dismiss()
                    }

                    is RedemptionStatus.Failed -> {

                        AppConfig.isIsRedeemTakingLong = false
                        AppConfig.isRemindShowBetDay = false
                        AppConfig.remindShowBetDay = ""
                        // Posts the dismiss and toast to the UI thread in case the status is
                        // emitted off it.
                        requireActivity().runOnUiThread {
                            tipsDialog.dismiss()
                            requireActivity().showToast(getString(R.string.s_profile_convert_failed))
                        }
                    }

                    is RedemptionStatus.None -> {
                        // None triggers a fresh balance fetch and resets the status flow to start
                        // watching again.
                        AppConfig.isIsRedeemTakingLong = false
                        globalBetViewModel.getAiBalance()
                        globalBetViewModel.setAiRedemptionStatusFlow()
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        updateLoginState()

        val url = AppConfig.placeholder

        // The same head drawable covers loading, load error and a null URL.
        val glideRequest =
            Glide.with(this).load(url)
                .placeholder(R.mipmap.ic_not_login_head)
                .error(R.mipmap.ic_not_login_head)
                .fallback(R.mipmap.ic_not_login_head)

        glideRequest.into(_binding.ivHead)
        if (AppConfig.isLoggedIn) {
            globalBetViewModel.getBalance()
            // A new collector is launched on every resume while logged in, so earlier ones keep
            // running until the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                globalBetViewModel.aiRedeemCoinFlow.collect { mProviderval ->
                    if (mProviderval) {
                        _binding.conRedeem.visibility = View.GONE
                    } else {
                        _binding.conRedeem.visibility = View.VISIBLE
                    }
                }
            }
        }
        // AI balance is fetched on every resume, logged in or not.
        globalBetViewModel.getAiBalance()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!RequestLogCache.getIsEnabled()) {

            _binding.clApiRequestDebug.visibility = View.GONE

        } else {
            _binding.clApiRequestDebug.visibility = View.VISIBLE
            _binding.tvApiRequestDebug.text = "网络日志调试浮窗"


            // The listener is cleared before setting isChecked so restoring saved state does not
            // trigger show or dismiss.
            _binding.swApiRequestDebug.setOnCheckedChangeListener(null)

            // The preference defaults to true, so the floating window switch starts on until
            // turned off.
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
                if (isChecked) {
                    FloatingLevelManager.show(requireContext())
                } else {
                    FloatingLevelManager.dismiss()
                }
            }

            // Each ProfileClickListener's integer selects which action a click runs; the numbers
            // must stay unique per view.
            _binding.clApiRequestDebug.setOnClickListener(ProfileClickListener(this, 7))
        }
        // Title joins two strings with a hyphen, e.g. "Guess-Last 7 days".
        _binding.tvDaltaVo.text = "${getString(R.string.str_bet_happly_guess)}-${getString(
            R.string.str_last_7_days
        )}"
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
            RechargeClickAction(this)
        )

    }

}
