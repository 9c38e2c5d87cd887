/*
 * Dispatches a click on a profile page entry to one action, chosen by the integer clickId fixed at
 * construction: opening a screen, showing a dialog, sharing a download link, opening a social
 * page, flipping the debug switch or finishing the host activity. Several branches first log an
 * analytics event. The points and redeem entries check the login flag and send logged-out users to
 * the login screen instead. Any clickId without its own branch also opens the login screen.
 */
package app.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import app.matchdetail2.MultiActionCallback
import app.network.AppConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.dialog.OddsFormatDialog
import com.tt.tosport.dialog.TipsDialog
import com.tt.tosport.ui.MyPointsActivity
import com.tt.tosport.ui.profile.AboutActivity
import com.tt.tosport.ui.profile.AccountSafeActivity
import com.tt.tosport.ui.profile.ChangeLanguageActivity
import com.tt.tosport.ui.profile.FeedbackActivity
import com.tt.tosport.ui.profile.NotifySetActivity
import com.tt.tosport.ui.profile.ProfileFragment
import com.tt.tosport.ui.profile.redeem.RedeemPointsActivity
import com.tt.tosport.ui.user.MultipleLoginActivity

/**
 * Click handler for the profile page entries; [clickId] selects the action.
 */
class ProfileClickListener(
    private val fragment: ProfileFragment,
    private val clickId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each instance carries one clickId; values 0 to 15 have their own branches, and every
        // other value falls to else.
        when (clickId) {
            0 -> fragment.startActivity(Intent(fragment.requireContext(), ChangeLanguageActivity::class.java))
            1 -> fragment.startActivity(Intent(fragment.requireContext(), AccountSafeActivity::class.java))
            2 -> fragment.startActivity(Intent(fragment.requireContext(), FeedbackActivity::class.java))
            3 -> {
                FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("load_odds_format_page", null)
                OddsFormatDialog().show(fragment.parentFragmentManager, "OddsFormatDialog")
            }
            4 -> fragment.startActivity(Intent(fragment.requireContext(), NotifySetActivity::class.java))
            5 -> fragment.startActivity(Intent(fragment.requireContext(), AboutActivity::class.java))
            6 -> {
                FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("click_share", null)
                val language = AppConfig.currentLanguage
                val languages = AppConfig.languages
                // Download link in the current app language
                val url = when (language) {
                    languages[0] -> "https://scoreapp.example/en/download"
                    languages[1] -> "https://scoreapp.example/es/download"
                    languages[2] -> "https://scoreapp.example/pt/download"
                    languages[3] -> "https://scoreapp.example/ur/download"
                    languages[4] -> "https://scoreapp.example/hi/download"
                    languages[5] -> "https://scoreapp.example/bn/download"
                    languages[6] -> "https://scoreapp.example/zh/download"
                    languages[7] -> "https://scoreapp.example/zh-TW/download"
                    else -> "https://scoreapp.example/en/download"
                }
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, url)
                intent.type = "text/plain"
                // A chooser with no title lets the user pick which app receives the plain-text
                // link.
                fragment.startActivity(Intent.createChooser(intent, null))
            }
            7 -> {
                val swApiRequestDebug = fragment._binding.swApiRequestDebug
                // Only the switch's checked state in the binding is flipped; no other work happens
                // in this branch.
                swApiRequestDebug.isChecked = !swApiRequestDebug.isChecked
            }
            8 -> {
                // Logged-in users go through the fragment's activityLauncher, so a result can come
                // back to the fragment; others get the login screen with is_reload false through a
                // plain startActivity.
                if (AppConfig.isLogin) {
                    val intent = Intent(fragment.requireActivity(), MyPointsActivity::class.java)
                    fragment.activityLauncher.launch(intent)
                } else {
                    val intent = Intent(fragment.requireContext(), MultipleLoginActivity::class.java)
                    intent.putExtra("is_reload", false)
                    fragment.startActivity(intent)
                }
            }
            9 -> {
                FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("click_open_facebook", null)
                fragment.openUrl("https://www.facebook.com/scoreapp")
            }
            10 -> {
                FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("click_open_instagram", null)
                fragment.openUrl("https://www.instagram.com/scoreapp")
            }
            11 -> {
                FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("click_open_twitter", null)
                fragment.openUrl("https://x.com/scoreapp")
            }
            12 -> {
                FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("click_open_tiktok", null)
                fragment.openUrl("https://www.tiktok.com/@scoreapp")
            }
            13 -> {
                FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("click_logout_button", null)
                // The dialog is stored in fragment.tipsDialog before it is shown, and its listener
                // is a MultiActionCallback built with the fragment and 11.
                TipsDialog(tipsDialogListener = MultiActionCallback(fragment, 11))
                    .also { fragment.tipsDialog = it }
                    .show(fragment.parentFragmentManager, "TipsDialog")
            }
            14 -> {
                val activity = fragment.requireActivity()
                val intent = Intent()
                intent.putExtra("isLogin", AppConfig.isLogin)
                // The result must be set before finish, so the caller receives RESULT_OK with the
                // current login flag under isLogin.
                activity.setResult(Activity.RESULT_OK, intent)
                fragment.requireActivity().finish()
            }
            15 -> {
                // Uses the same login gate as clickId 8, but opens the redeem screen instead of
                // the points screen.
                if (AppConfig.isLogin) {
                    val intent = Intent(fragment.requireActivity(), RedeemPointsActivity::class.java)
                    fragment.activityLauncher.launch(intent)
                } else {
                    val intent = Intent(fragment.requireContext(), MultipleLoginActivity::class.java)
                    intent.putExtra("is_reload", false)
                    fragment.startActivity(intent)
                }
            }
            else -> {
                // Covers every clickId not matched above: logs a login-click event and opens the
                // login screen.
                FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("click_login_button", null)
                val intent = Intent(fragment.requireContext(), MultipleLoginActivity::class.java)
                intent.putExtra("is_reload", false)
                fragment.startActivity(intent)
            }
        }
    }
}
