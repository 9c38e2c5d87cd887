package com.tt.tosport.ui.profile

import android.app.Dialog
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import app.debugtools.MultiTextWatcher
import app.network.DefaultsHolder
import app.network.ReviewStore
import app.profile.ModifyNickNameClickListener
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityModifyNicknameBinding
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.viewmodel.ChangeNickNameViewModel

/**
 * Activity for modifying the user's profile display name (nickname).
 */
class ModifyNickNameActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE: Int = 0
    }

    lateinit var progressDialog: Dialog

    /**
     * ViewModel for handling nickname update requests.
     */
    val changeNickNameViewModel = ChangeNickNameViewModel()

    val binding by lazy { ActivityModifyNicknameBinding.inflate(layoutInflater) }

    // Regular expression for validating allowed nickname characters (alphanumeric)
    val nicknameRegex = Regex("^[a-zA-Z0-9]+$")

    val textWatcher = MultiTextWatcher(this@ModifyNickNameActivity, 10)


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every touch goes through hideKeyboardOnOutsideTouch, and its result is used for the
        // event.
        return hideKeyboardOnOutsideTouch(ev)
    }

    override fun onNetworkStateChanged(isConnected: Boolean) {
        if (isConnected) {
            binding.vStubNoInternet.visibility = View.GONE
        } else {
            // Making the stub visible inflates it once and shows the inflated view afterwards.
            binding.vStubNoInternet.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding!!.root)

        // Initialize global progress dialog
        progressDialog = DefaultsHolder.progressDialog(this)

        // Set toolbar title and hide the top divider
        binding.toolbar.txtToolBarTitle.text =
            resources.getString(R.string.str_modify_nickname)
        binding.toolbar.divider.visibility = View.GONE

        // Set back button click listener
        binding.toolbar.imgBack.setOnClickListener(ModifyNickNameClickListener(this@ModifyNickNameActivity,0))

        // Listen for changes in the nickname input field
        binding.etNickName.addTextChangedListener(textWatcher)

        // Set "Save" button click listener
        binding.tvSave.setOnClickListener(ModifyNickNameClickListener(this@ModifyNickNameActivity,1))

        // Load current nickname from local storage and display it
        binding.etNickName.setText(
            ReviewStore.getInstance(this@ModifyNickNameActivity)
                .get("user_nickname")
        )

    }
}
