/*
 * Sets up the home screen. onCreate copies the stored login values into the shared AppConfig and
 * starts FirstLaunchLeagueActivity when there is neither a token nor a traveller token. On a fresh
 * start it adds NewHomeFragment, then shows the home ad and turns push extras on the launch intent
 * into a navigation intent. onResume shows a requested logout dialog, fills AppConfig.token from
 * the store when it is empty, and launches the announcement loader on every resume. The
 * companion's showAnnouncement shows each announcement id at most once by recording it in
 * ReviewStore.
 */
package com.tt.tosport.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import ad.AdRepository
import app.ui.click.MentionHelper
import app.callbacks.InsetsListener
import kotlinx.coroutines.launch
import app.network.AppConfig
import app.network.CustomerServiceTracker
import app.network.PushLinkParser
import app.network.ReviewStore
import app.points.MainViewModelSource
import app.points.MainInitializer
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityMainBinding
import com.tt.tosport.dialog.AnnouncementDialog
import com.tt.tosport.dialog.LogoutDialog
import com.tt.tosport.response.AppUpdate
import com.tt.tosport.ui.home.FirstLaunchLeagueActivity
import com.tt.tosport.ui.home.NewHomeFragment
import com.tt.tosport.ui.messages.data.MessageCategory
import com.tt.tosport.viewmodel.GlobalBetViewModel
import com.tt.tosport.viewmodel.MainModel
import java.time.format.DateTimeFormatter

class MainActivity : BaseActivity() {
    lateinit var binding: ActivityMainBinding
    /**
     * Built on first use, which is the cart reset in onCreate; the cast throws ClassCastException
     * if the source returns another type.
     */
    private val globalBetViewModel: GlobalBetViewModel by lazy { MainViewModelSource(this, 0).invoke() as GlobalBetViewModel }
    lateinit var announcementDialog: AnnouncementDialog
    override fun onNetworkStateChanged(connected: Boolean) {

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The count goes back to 0 on every create, including a recreation.
        globalBetViewModel.cartCount.value = 0
        binding = ActivityMainBinding.inflate(this.getLayoutInflater())
        this.setContentView(binding.getRoot())
        // A session-ended notice the system restored answers to this screen again.
        (supportFragmentManager.findFragmentByTag("LogoutDialog") as? LogoutDialog)?.helper = MentionHelper(this, 6)
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), InsetsListener(3))
        val m = ReviewStore.getInstance(this)
        // Any non-empty stored token counts as logged in; otherwise the placeholder is overwritten
        // with an empty string so no earlier global value survives.
        val hasReward = m.get("token").length > 0
        AppConfig.isLoggedIn = hasReward
        if (hasReward) {
            AppConfig.placeholder = m.get("avatar_id")
        } else {
            AppConfig.placeholder = ""
        }
        adHelper = AdRepository(this, null)
        isNotFirstLaunch = getIntent().getBooleanExtra("is_not_fist_launch", false)

        // Not logged in with an empty traveller_token means the first-launch screen opens on top,
        // while this activity still goes on to build its fragment and ad.
        if (!AppConfig.isLoggedIn && m.get("traveller_token").length == 0) {
            startActivity(Intent(this, FirstLaunchLeagueActivity::class.java))
        }

        // After a recreation the fragment manager restores the fragment itself, so adding here
        // again would stack a second copy.
        if (savedInstanceState == null) {
            fragment = NewHomeFragment()
            val transaction = getSupportFragmentManager().beginTransaction()
            transaction.add(R.id.homeFragmentContainer, fragment, null)
            transaction.commit()
        }


           // Needs binding inflated and adHelper assigned above; it runs on every create.
           adHelper.showAd(AdRepository.HOME_DOWN, binding.lyAdv.conAdv,binding.lyAdv.imgAd,binding.lyAdv.imgClose,null)




  // Any exception while reading or routing the push is only logged, so a bad payload never stops
  // the screen from opening.
  try {
      val intent = getIntent()
      val extras = intent?.extras
      if (extras != null) {
          // collect the non-blank push extras
          val navData: MutableMap<String, String> = LinkedHashMap()
          // Only the keys in pushKeys are read, and null or blank values are dropped. For example,
          // a channelId of "   " never reaches navData, and an intent with no usable push value
          // skips routing.
          for (key in PushLinkParser.pushKeys) {
              val value = extras.getString(key)
              if (value != null && !value.isBlank()) {
                  navData[key] = value
              }
          }
          if (navData.isNotEmpty()) {
              // A null category leaves the intent untouched and starts nothing.
              val category = PushLinkParser.categoryOf(navData)
              if (category != null) {
                  Log.e(
                      "PUSH_DEBUG",
                      "deepLink channelId=${PushLinkParser.channelId(navData)}, messageId=${PushLinkParser.messageId(navData)}, messageType=${PushLinkParser.messageType(navData)}"
                  )
                  // A customer-service push is not opened while a customer chat is already open.
                  val customerChatOpen = category == MessageCategory.CUSTOMER && CustomerServiceTracker.hasOpenChats()
                  if (customerChatOpen) {
                      // no navigation while a customer chat is open
                  } else {
                      startActivity(PushLinkParser.buildIntent(this, category, navData))
                  }

                  // Only these two keys are removed; any other push keys stay on the intent.
                  if (customerChatOpen) {
                      getIntent()?.removeExtra("channelId")
                      getIntent()?.removeExtra("messageId")
                  } else {
                      getIntent()?.removeExtra("channelId")
                      getIntent()?.removeExtra("messageId")
                  }
              }
          }
      }
  } catch(e: Exception) {
      Log.e("PUSH_DEBUG", "message push deep link failed: ${e.message}")
  }
    }

    override fun onResume() {
        super.onResume()
        // The flag is removed before the dialog is shown, so later resumes don't show it again;
        // the tag lookup avoids a second dialog when one was restored.
        if (getIntent().getBooleanExtra("extra_show_logout_dialog", false)) {
            getIntent().removeExtra("extra_show_logout_dialog")
            if (getSupportFragmentManager().findFragmentByTag("LogoutDialog") == null) {
                LogoutDialog(MentionHelper(this, 6)).show(getSupportFragmentManager(), "LogoutDialog")
            }
        }
        if (AppConfig.isLoggedIn && AppConfig.token.isEmpty()) {
            AppConfig.token = ReviewStore.getInstance(this).get("token")
        }
        loadAnnouncement()
    }
    var hasLoadedAd = false

    /**
     * The coroutine runs in lifecycleScope and is cancelled when the activity is destroyed.
     */
    fun loadAnnouncement() {
        lifecycleScope.launch(block = MainInitializer(this))
    }

    /** Pull-to-refresh on the home screen: the announcement and update check run again. */
    fun refreshData() = loadAnnouncement()

    val mainModel by viewModels<MainModel>()

    var isNotFirstLaunch = false



    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")




    internal lateinit var adHelper: AdRepository
    lateinit var fragment: NewHomeFragment



    companion object {
        const val NONE = 0

        fun showAnnouncement(activity: MainActivity, announcement: AppUpdate.Announcement?) {
            if (announcement == null) return

            val storedId = ReviewStore.getInstance(activity).get("announcement_id")
            if (storedId == announcement.id) {
                return
            }

            // A status other than 1 shows nothing. The state check avoids the
            // IllegalStateException that showing a dialog after onSaveInstanceState would cause.
            if (announcement.status == 1 && !activity.getSupportFragmentManager().isStateSaved) {
                activity.announcementDialog = AnnouncementDialog.newInstance(
                    announcement.title,
                    announcement.content
                )
                activity.announcementDialog.setCancelable(false)
                activity.announcementDialog.show(activity.getSupportFragmentManager(), "")
            }

            // The id is saved whether or not the dialog was shown, so that announcement is skipped
            // from then on.
            ReviewStore.getInstance(activity).put("announcement_id", announcement.id)
        }

    }

}
