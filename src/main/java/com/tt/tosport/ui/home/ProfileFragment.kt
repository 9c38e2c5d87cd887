/*
 * Builds the profile and settings screen: login state, betting balance and statistics, AI usage
 * quota with a refresh countdown, and entries that open other screens, dialogs, a share sheet and
 * external pages. onCreateView inflates the binding and starts observing the app-wide
 * GlobalBetViewModel, and onResume then asks that model for fresh balance and AI data. Observers
 * write the results into the views, and the AI-info observer starts a self-reposting runnable on
 * tvH that redraws the countdown. Login state is read from AppConfig each time it is needed
 * instead of being cached here, so every refresh path checks it again.
 */
package com.tt.tosport.ui.home

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.SportChitzApplication
import com.tt.tosport.databinding.FragmentProfileBinding
import com.tt.tosport.dialog.AiRechargeConfirmDialog
import com.tt.tosport.dialog.AiRechargeHintDialog
import com.tt.tosport.dialog.OddsFormatDialog
import com.tt.tosport.dialog.TipsDialog
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.MyPointsActivity
import com.tt.tosport.ui.profile.AboutActivity
import com.tt.tosport.ui.profile.AccountSafeActivity
import com.tt.tosport.ui.profile.ChangeLanguageActivity
import com.tt.tosport.ui.profile.FeedbackActivity
import com.tt.tosport.ui.profile.NotifySetActivity
import com.tt.tosport.ui.profile.RedeemPointsActivity
import com.tt.tosport.ui.user.MultipleLoginActivity
import app.network.AppConfig
import com.tt.tosport.util.ProgressDialog
import com.tt.tosport.util.SharedPreferencesUtil
import com.tt.tosport.util.ToastUtils
import com.tt.tosport.util.setSafeClickListener
import com.tt.tosport.viewmodel.GlobalBetViewModel
import com.tt.tosport.viewmodel.LoginViewModel
import kotlinx.coroutines.launch

class ProfileFragment : Fragment() {
    private var progressDialog: Dialog? = null
    /**
     * Holds the latest dialog only; each click on clOddFormat creates and shows a new instance.
     */
    private var oddsFormatDialog: OddsFormatDialog? = null
    /**
     * Set in onCreateView; touching any view before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentProfileBinding
    internal var tipsDialog: TipsDialog? = null
    internal val loginViewModel = LoginViewModel()
    /**
     * Shared through the Application instead of being scoped to this fragment, so the data
     * outlives the screen. The first access must happen while a context is attached, or the cast
     * fails on null.
     */
    internal val betViewModel: GlobalBetViewModel by lazy {
        (context?.applicationContext as SportChitzApplication).globalBetViewModel
    }

    /**
     * Redraws the AI refresh countdown. It re-reads balanceAIInfo on each run rather than counting
     * down locally, so the shown time only changes when the model publishes new info. It reposts
     * itself every 30 seconds until the fragment leaves, the info is null, or the user is logged
     * out.
     */
    val timeRunnable: Runnable = object : Runnable {
        override fun run() {
            if (isDetached || isRemoving || !isAdded) return
            val info = betViewModel.balanceAIInfo.value ?: return
            var remainingRefreshTime = info.remainingRefreshTime ?: 0L
            // Rounds up to the next minute: 90 s becomes 150, giving 2 minutes; 3599 s becomes
            // 3659, giving 60 minutes, shown as 1h 0m.
            if (remainingRefreshTime > 0) remainingRefreshTime += 60 // 多不足60秒也算一分歸
            if (!AppConfig.isLoggedIn()) {
                binding.tvM.text = "${0}m"
                binding.tvH.text = "${0}h"
                return
            }

            val minutes = remainingRefreshTime / 60
            val hours = minutes / 60
            val remainingMinutes = minutes % 60
            binding.tvM.text = "${remainingMinutes}m"
            binding.tvH.text = "${hours}h"
            // Posting on tvH ties the timer to that view, which is also where refreshTime removes
            // it.
            binding.tvH.postDelayed(this, 30000)
        }
    }

    private val binding get() = _binding


    @SuppressLint("CommitTransaction")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        progressDialog = ProgressDialog.progressDialog(requireContext())
        initViewModel()
        return binding.root

    }

    /**
     * Removing pending posts first keeps a single countdown chain running even when the observer
     * calls this on every update.
     */
    fun refreshTime() {
        if (isDetached || isRemoving || !isAdded) return
        binding.tvH.removeCallbacks(timeRunnable)
        binding.tvH.postDelayed(timeRunnable, 1000)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvDaltaVo.text =
            "${getString(R.string.str_bet_happly_guess)}-${getString(R.string.str_last_7_days)}"
        // The points screen is started for a result so the returned point total can be written
        // into tvCoin.
        binding.clPoints.setOnClickListener {
            if (AppConfig.isLoggedIn()) {
                resultPointLauncher.launch(Intent(requireActivity(), MyPointsActivity::class.java))
            } else {
                startActivity(Intent(requireContext(), MultipleLoginActivity::class.java).apply {
                    putExtra("is_reload", false)
                })
            }
        }
        binding.linPointChoose.setOnClickListener {
            if (AppConfig.isLoggedIn()) {
                resultPointLauncher.launch(Intent(requireActivity(), RedeemPointsActivity::class.java))
            } else {
                startActivity(Intent(requireContext(), MultipleLoginActivity::class.java).apply {
                    putExtra("is_reload", false)
                })
            }
        }
        
        // 设置登录按钮点击事件（跳转到MultipleLoginActivity）
        binding.tvLogin.setOnClickListener {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("click_login_button", null)
            val intent = Intent(requireContext(), MultipleLoginActivity::class.java).apply {
                putExtra("is_reload", false)
            }
            startActivity(intent)
        }

        binding.clLanguage.setOnClickListener {
            startActivity(Intent(requireContext(), ChangeLanguageActivity::class.java))
        }

        binding.clLogin.setOnClickListener {
            // 跳转到账户安全页面
            startActivity(
                Intent(
                    requireContext(), AccountSafeActivity::class.java
                )
            )
        }

        binding.clFeedBack.setOnClickListener {
            startActivity(
                Intent(requireContext(), FeedbackActivity::class.java)
            )
        }

        binding.clOddFormat.setOnClickListener {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("load_odds_format_page", null)
            oddsFormatDialog = OddsFormatDialog()
            oddsFormatDialog?.show(
                parentFragmentManager, "OddsFormatDialog"
            )
        }

        binding.clNotifySet.setOnClickListener {
            startActivity(
                Intent(requireContext(), NotifySetActivity::class.java)
            )
        }

        binding.clAbout.setOnClickListener {
            startActivity(
                Intent(requireContext(), AboutActivity::class.java)
            )
        }

        binding.clShare.setOnClickListener {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("click_share", null)
            shareText()
        }

        binding.llFacebook.setOnClickListener {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("click_open_facebook", null)
            openUrl("https://www.facebook.com/sampleapp")
        }
        binding.llInsFill.setOnClickListener {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("click_open_instagram", null)
            openUrl("https://www.instagram.com/sampleapp")
        }
        binding.llTwitter.setOnClickListener {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("click_open_twitter", null)
            openUrl("https://x.com/SampleApp")
        }
        binding.llTiktok.setOnClickListener {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("click_open_tiktok", null)
            openUrl("https://www.tiktok.com/@sampleapp")
        }

        binding.tvLogout.setOnClickListener {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("click_logout_button", null)
            // The listener class is given this fragment so the dialog's answer can reach it.
            tipsDialog =
                TipsDialog(listener = ProfileFragmentOnViewCreatedClosure15x1(this@ProfileFragment))
            tipsDialog?.show(
                parentFragmentManager, "TipsDialog"
            )
        }

        binding.toolbar.txtToolBarTitle.text = resources.getString(R.string.str_title_more)
        binding.toolbar.divider.visibility = View.GONE
        binding.toolbar.imgBack.visibility = View.VISIBLE
        binding.toolbar.imgBack.setOnClickListener {
            // Hands the current login state back to the host activity before closing it, so the
            // caller can react to a login or logout made here.
            val intent = Intent()
            intent.putExtra("isLogin", AppConfig.isLoggedIn())
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        }

        binding.btnRecharge.setSafeClickListener {
            // Recharge is confirmed only if the balance, with thousands commas removed, exceeds
            // creditConversionRate times the used quota (usageLimit minus remainingUsage).
            // Example: balance "1,250.00" is 1250; rate 10, limit 100, remaining 30 gives 10 × 70
            // = 700, so the confirm dialog opens. Missing AI values count as 0, which makes the
            // threshold 0.
            if ((betViewModel.balanceInfo.value?.balance?.replace(",", "")?.toFloat()
                    ?: 0F) > ((betViewModel.balanceAIInfo.value?.creditConversionRate
                    ?: 0) * ((betViewModel.balanceAIInfo.value?.usageLimit
                    ?: 0) - (betViewModel.balanceAIInfo.value?.remainingUsage ?: 0))).toFloat()
            ) {
                AiRechargeConfirmDialog.newInstance().show(childFragmentManager, "AiRechargeConfirmDialog")
            } else {
                AiRechargeHintDialog.newInstance().show(childFragmentManager, "AiRechargeHintDialog")
            }
        }
    }

    /**
     * Failures such as no app handling the link are caught and only printed, so a tap never
     * crashes the screen.
     */
    fun openUrl(url: String) {
        try {
            val urlIntent = Intent(
                Intent.ACTION_VIEW, Uri.parse(url)
            )
            requireActivity().startActivity(urlIntent)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created. A missing "points" extra leaves tvCoin empty.
     */
    private val resultPointLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) binding.tvCoin.text =
                it.data?.extras?.getString("points")
        }

    /**
     * Runs on every return to the screen so changes made in other activities, such as login,
     * logout or a new avatar, show up.
     */
    override fun onResume() {
        super.onResume()
        setLoginStatus()
        // If the avatar fails to load, the not-logged-in head image is shown instead.
        Glide.with(this).load(AppConfig.AVATAR_ID)
            .error(R.mipmap.ic_not_login_head)
            .into(binding.ivHead)

        // Balance needs a session, but the AI quota is fetched in both states because the quota
        // views are shown either way.
        if (AppConfig.isLoggedIn()) betViewModel.getBalance()
        betViewModel.getAiBalance()
    }

    /***登录状态***/
    private fun setLoginStatus() {
        if (AppConfig.isLoggedIn()) {
            binding.clLogin.visibility = View.VISIBLE
            binding.tvLogout.visibility = View.VISIBLE
            binding.clNotLogin.visibility = View.GONE
            binding.tvNickName.text =
                SharedPreferencesUtil.getInstance(requireContext()).getIndex("user_nickname")

        } else {
            // Clears the coin figure so a previous account's balance does not stay visible after
            // logout.
            binding.tvCoin.text = "0.00"
            binding.clLogin.visibility = View.GONE
            binding.tvLogout.visibility = View.GONE
            binding.clNotLogin.visibility = View.VISIBLE

        }
    }


    private fun initViewModel() {
        // Treated as a one-shot event: after the toast or dialog the value is reset to null, and
        // the null branch ignores that reset, so a recreated view does not show the result again.
        betViewModel.aiReloadResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                true -> {
                    ToastUtils.showCenteredToast(
                        getString(R.string.str_recharge_success), requireContext()
                    )
                    betViewModel.aiReloadResult.value = null
                }
                false -> {
                    AiRechargeHintDialog.newInstance().show(childFragmentManager, "AiRechargeHintDialog")
                    betViewModel.aiReloadResult.value = null
                }
                null -> {}
            }
        }
        betViewModel.balanceInfo.observe(viewLifecycleOwner) { data ->
            binding.tvCoin.text = (data?.balance ?: "0.00")
            binding.tvBets.text = (data?.settleBetCount ?: "0")
                // Appends "%" only when the server value lacks it: "55" becomes "55%", "55%" stays
                // as is, and null shows "0%".
                if (data?.winRate?.contains("%") == true) {
                    binding.tvWinRate.text = data?.winRate ?: "0%"
                } else {
                    binding.tvWinRate.text = "${data?.winRate ?: "0"}%"
                }
            binding.tvAveOdds.text = (data?.avgOdds ?: "0.00")
        }

        betViewModel.balanceAIInfo.observe(viewLifecycleOwner) { info ->
            Log.d("balanceAIInfo", Gson().toJson(info))
            binding.tvRemainingUsage.text = (info?.remainingUsage ?: 0).toString()
            binding.tvUsageLimit.text = "/${(info?.usageLimit ?: 0)}"
            // The recharge button is enabled only when the server explicitly reports canReload as
            // true.
            binding.btnRecharge.isEnabled = info?.canReload ?: false
            var remainingRefreshTime = info?.remainingRefreshTime ?: 0L
            // Same rounding as in timeRunnable; this draws the first value right away, and
            // refreshTime takes over for later redraws.
            if (remainingRefreshTime > 0) remainingRefreshTime += 60 // 多不足60秒也算一分歸
            if (AppConfig.isLoggedIn()) {
                val minutes = remainingRefreshTime / 60
                val hours = minutes / 60
                val remainingMinutes = minutes % 60
                binding.tvM.text = "${remainingMinutes}m"
                binding.tvH.text = "${hours}h"
                refreshTime()
            } else {
                binding.tvM.text = "0m"
                binding.tvH.text = "0h"
            }
            // Converted to Float before dividing so the percentage is not truncated by integer
            // division; 30 of 100 gives 30.
            val progress = ((info?.remainingUsage ?: 0).toFloat() / (info?.usageLimit ?: 0)) * 100
            binding.pBar.progress = progress.toInt()
        }

        lifecycleScope.launch {
            // Collected in the fragment's lifecycleScope; the collector receives this fragment so
            // it can act on logout results.
            loginViewModel.logoutFlow.collect(
                ProfileFragmentInitViewModelClosure4x1(this@ProfileFragment)
            )
        }

    }


    @SuppressLint("SetTextI18n")
    internal fun exitLogin(logoutGuestToken: String? = null) {
        (requireActivity() as BaseActivity).exitLogin(logoutGuestToken)
        setLoginStatus()

        // Resets the saved league preference to type "1" for the logged-out state.
        val map = mapOf("myLeagueType" to "1")
        AppConfig.saveMyLeagues(map, requireActivity())
        betViewModel.getAiBalance()  // 更新额度
        // The AI quota is requested before clearData runs, so the logged-out quota is fetched
        // anew.
        betViewModel.clearData()
    }


    private fun shareText() {
        val indexLanguage = AppConfig.defaultLanguage
        val langList = AppConfig.lang

        // Picks the download page by comparing the current language with the fixed positions of
        // AppConfig.lang. Any language not matched falls back to English.
        val realUrl = when (indexLanguage) {
            // Indexes 0 to 7 are read directly, so AppConfig.lang must hold at least eight entries
            // or this throws.
            langList[0] -> {
                "https://sampleapp.example/en/download"
            }
            langList[1] -> {
                "https://sampleapp.example/es/download"
            }
            langList[2] -> {
                "https://sampleapp.example/pt/download"
            }
            langList[3] -> {
                "https://sampleapp.example/ur/download"
            }
            langList[4] -> {
                "https://sampleapp.example/hi/download"
            }
            langList[5] -> {
                "https://sampleapp.example/bn/download"
            }
            langList[6] -> {
                "https://sampleapp.example/zh/download"
            }
            langList[7] -> {
                "https://sampleapp.example/zh-TW/download"
            }
            else -> {
                "https://sampleapp.example/en/download"
            }
        }
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, realUrl)
            type = "text/plain"
        }
        // The chooser lets the user pick the target app each time and carries only the plain-text
        // link.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    /**
     * 监听网络状态
     */
    fun isNetworkAvailable(isConnected: Boolean) {
        if (!isConnected) {
            // A ViewStub can be inflated only once. After inflation it leaves its parent, so later
            // calls only change visibility, which the stub then passes on to the inflated view.
            if (binding.vStubNoInternet.parent != null) {
                binding.vStubNoInternet.inflate()
            } else {
                binding.vStubNoInternet.visibility = View.VISIBLE
            }
        } else {
            binding.vStubNoInternet.visibility = View.GONE
        }
    }
}
