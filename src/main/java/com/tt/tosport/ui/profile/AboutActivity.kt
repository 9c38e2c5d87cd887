package com.tt.tosport.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.profile.AboutClickListener
import androidx.lifecycle.ViewModelLazy
import app.profile.AboutLazyProvider
import app.profile.AboutVersionCoroutine
import app.profile.EmailLongClickListener
import app.profile.AboutViewModelFactoryProvider
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityAboutBinding
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.NoNetworkActivity
import com.tt.tosport.viewmodel.MainModel
import kotlinx.coroutines.launch

/**
 * Activity for displaying the "About" screen, including app version, contact info,
 * and various policy links.
 */
class AboutActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE: Int = 0
    }

    /**
     * The factory receives this activity, so the view model is built through AboutViewModelFactoryProvider
     * rather than the default factory.
     */
    val mainViewModel: Lazy<MainModel> =
        ViewModelLazy(MainModel::class, AboutLazyProvider(this, 1), AboutViewModelFactoryProvider(this), AboutLazyProvider(this, 2))

    val binding by lazy {
        ActivityAboutBinding.inflate(layoutInflater)
    }

    // Handles network availability changes during the lifetime of the activity.
    override fun onNetworkStateChanged(isConnected: Boolean) {
        // Only the loss of connectivity is handled; regaining it does nothing here, and each
        // disconnect opens another NoNetworkActivity on top.
        if (!isConnected) {
            val intent = Intent(this@AboutActivity, NoNetworkActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is a non-null lazy value, so the !! never fails; inflation happens on this
        // first access.
        setContentView(binding!!.root)

        // Hide unused toolbar elements
        binding.toolbar.txtToolBarTitle.visibility = View.GONE
        binding.toolbar.divider.visibility = View.GONE

        // Set back button click listener
        binding.toolbar.imgBack.setOnClickListener(AboutClickListener(this@AboutActivity, 0))

        // Set initial app version text
        binding.tvVersion.text =
            resources.getString(R.string.s_profile_current_version) + " 2.0.7"

        // Set long click listener for the email text
        binding.tvEmail.setOnLongClickListener(EmailLongClickListener(this@AboutActivity))

        // Set click listeners for various policy and update links
        binding.tvEmail.setOnClickListener(AboutClickListener(this@AboutActivity, 1))
        binding.llFuWu.setOnClickListener(AboutClickListener(this@AboutActivity, 2))
        binding.llPri.setOnClickListener(AboutClickListener(this@AboutActivity, 3))
        binding.llTermsAndCon.setOnClickListener(AboutClickListener(this@AboutActivity, 4))
        binding.llCheckUpdate.setOnClickListener(AboutClickListener(this@AboutActivity, 5))

        // Launch the lifecycle-scoped coroutine
        lifecycleScope.launch(block = AboutVersionCoroutine(this@AboutActivity, false))


    }

}
