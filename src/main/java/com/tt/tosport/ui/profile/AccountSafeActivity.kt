package com.tt.tosport.ui.profile

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.matchdetail2.ActionDispatcher
import app.matchdetail2.MultiActionCallback
import app.network.AppConfig
import app.network.DefaultsHolder
import app.network.ReviewStore
import app.profile.AccountSafeClickListener
import app.profile.AccountSafeLifecycleLauncher
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityAccountSafeBinding
import com.tt.tosport.dialog.DeactivateDialog
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.viewmodel.DeleteAccountViewModel
import kotlinx.coroutines.launch

/**
 * Activity for managing account security settings, including profile information,
 * password modification, and account deletion.
 */
class AccountSafeActivity : BaseActivity() {

    lateinit var progressDialog: Dialog

    companion object {
        const val REQUEST_CODE = 0
    }

    var email = ""
    /**
     * Created directly rather than through viewModels, so it does not survive configuration
     * changes.
     */
    val deleteAccountViewModel = DeleteAccountViewModel()

    val editBinding by lazy { ActivityAccountSafeBinding.inflate(layoutInflater) }

    // Launcher for activity results
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActionDispatcher(this, 9))

    // Handles network availability changes
    override fun onNetworkStateChanged(isConnected: Boolean) {
        if (isConnected) {
            editBinding.vStubNoInternet.visibility = View.GONE
        } else {
            // Making the stub visible inflates it the first time and shows the inflated layout
            // on later disconnects.
            editBinding.vStubNoInternet.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(editBinding!!.root)
        // A delete question the system restored deletes through this screen again.
        (supportFragmentManager.findFragmentByTag("TipsDialog") as? DeactivateDialog)?.callback = MultiActionCallback(this, 10)

        // Initialize global progress dialog
        progressDialog = DefaultsHolder.progressDialog(this)

        // Set toolbar title and hide divider
        editBinding.toolbar.txtToolBarTitle.text =
            resources.getString(R.string.str_account_security)
        editBinding.toolbar.divider.visibility = View.GONE

        // Set back button click listener
        editBinding.toolbar.imgBack.setOnClickListener(AccountSafeClickListener(this@AccountSafeActivity, 0))

        // Set click listeners for account security items
        editBinding.llNickName.setOnClickListener(AccountSafeClickListener(this@AccountSafeActivity, 1))

        editBinding.llModifyPwd.setOnClickListener(AccountSafeClickListener(this@AccountSafeActivity, 2))

        editBinding.llDeleteAccount.setOnClickListener(AccountSafeClickListener(this@AccountSafeActivity, 3))

        editBinding.ivHead.setOnClickListener(AccountSafeClickListener(this@AccountSafeActivity, 4))

        // Launch the lifecycle-scoped coroutine
        lifecycleScope.launch { AccountSafeLifecycleLauncher(this@AccountSafeActivity)() }
    }

    /**
     * Profile data is reloaded on every resume so that edits made on the nickname or avatar
     * screens show up on return.
     */
    override fun onResume() {
        super.onResume()
        // Load and display user profile data from local storage
        email = ReviewStore.getInstance(this@AccountSafeActivity).get("email")
        val atIndex = email.indexOf('@').let{ if(it == -1){ email.length } else {it} }
        val startStar = atIndex / 2 // Calculate halfway point before @

        // Mask part of the email for privacy
        val maskedEmail = StringBuilder(email)
        // The range is empty when atIndex is 0 or 1, so very short local parts stay fully visible.
        for (i in startStar until atIndex) {
            maskedEmail.setCharAt(i, '*')
        }
        editBinding.tvEmail.text = maskedEmail

        // Display user nickname
        editBinding.tvNickName.text =
            ReviewStore.getInstance(this@AccountSafeActivity).get("user_nickname")

        // Load profile image using Glide
        Glide.with(this@AccountSafeActivity).load(AppConfig.placeholder)
            .placeholder(R.mipmap.ic_not_login_head)
            .error(R.mipmap.ic_not_login_head)
            .fallback(R.mipmap.ic_not_login_head)
            .into(editBinding.ivHead)
    }
}
