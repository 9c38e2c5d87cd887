package com.tt.tosport.ui.profile

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.network.DefaultsHolder
import com.tt.tosport.adapter.ChoiceHeaderAdapter
import com.tt.tosport.data.HeaderImage
import app.profile.ChoiceHeaderClickListener
import app.profile.ChoiceHeaderProvider
import app.profile.DefaultHeadCoroutine
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityChoiceHeaderBinding
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.NoNetworkActivity
import com.tt.tosport.viewmodel.ChangeAvatarViewModel
import kotlinx.coroutines.launch

/**
 * Activity for selecting a user profile avatar from a list of predefined options.
 */
class ChoiceHeaderActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE: Int = 0
    }

    lateinit var progressDialog: Dialog

    /**
     * ViewModel for managing the avatar selection.
     */
    val changeAvatarViewModel = ChangeAvatarViewModel()

    val binding: ActivityChoiceHeaderBinding by lazy { ActivityChoiceHeaderBinding.inflate(layoutInflater) }

    /**
     * lazy takes the provider as its initializer, so it is first invoked when headerProvider is
     * read.
     */
    val secondaryLazy: Lazy<ChoiceHeaderAdapter> = lazy(ChoiceHeaderProvider(this, 1))

    /**
     * List of default avatars.
     */
    val headerList: ArrayList<HeaderImage> = arrayListOf()

    override fun onNetworkStateChanged(isConnected: Boolean) {
        // Each disconnect starts another NoNetworkActivity, and regaining the connection is
        // ignored here.
        if (!isConnected) {
            val intent = Intent(this@ChoiceHeaderActivity, NoNetworkActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding!!.root)

        // Set toolbar title and hide divider
        binding.toolbar.txtToolBarTitle.text =
            resources.getString(R.string.str_choice_header)
        binding.toolbar.divider.visibility = View.GONE

        // Set back button click listener
        binding.toolbar.imgBack.setOnClickListener(ChoiceHeaderClickListener(this@ChoiceHeaderActivity, 0))

        // Initialize global progress dialog and set "Save" button click listener
        progressDialog = DefaultsHolder.progressDialog(this)
        // The load starts before the collecting coroutine is launched; the coroutine has to cope
        // with a result that is already available.
        changeAvatarViewModel.loadDefaultHead()

        binding.tvSave.setOnClickListener(ChoiceHeaderClickListener(this@ChoiceHeaderActivity, 1))

        // Launch the lifecycle-scoped coroutine
        lifecycleScope.launch { DefaultHeadCoroutine(this@ChoiceHeaderActivity)() }

    }

}
