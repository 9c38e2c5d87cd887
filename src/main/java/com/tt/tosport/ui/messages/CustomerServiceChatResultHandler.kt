/*
 * One class serves both as an activity-result callback and as an insets listener for the chat
 * screen. kind selects the result shape: 0 is a camera-permission Boolean, 2 is a capture-saved
 * Boolean, and any other value is a list of picked URIs. Results lead to the activity's camera
 * launch or to uploadImages, while the insets side pads the view and reacts to the keyboard.
 */
package com.tt.tosport.ui.messages

import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.tt.tosport.R
import java.io.File

class CustomerServiceChatResultHandler(
    private val activity: CustomerServiceChatActivity,
    private val kind: Int,
) : ActivityResultCallback<Any?>, OnApplyWindowInsetsListener {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val granted = result as Boolean
                if (granted) {
                    activity.launchCameraCapture()
                } else {
                    activity.toast(activity.getString(R.string.enable_camera_permission))
                }
            }

            2 -> {
                val saved = result as Boolean
                val file: File? = activity.cameraFile
                if (saved) {
                    val uri = activity.cameraUri
                    if (uri != null) {
                        activity.uploadImages(listOf(uri), file)
                    }
                } else {
                    // When nothing was saved, the temp file is unused, so it is deleted instead of
                    // uploaded.
                    file?.let(ImageCompressor::deleteTempFile)
                }
                // Cleared on both paths so that a later capture never reuses this URI or file.
                activity.cameraUri = null
                activity.cameraFile = null
            }

            else -> {
                val uris = result as List<Uri>
                activity.uploadImages(uris, null)
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottomInset = insets.getInsets(
            WindowInsetsCompat.Type.navigationBars() or
                WindowInsetsCompat.Type.ime() or
                WindowInsetsCompat.Type.systemGestures(),
        ).bottom
        view.updatePadding(bottom = bottomInset)

        val imeVisible = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom > 0
        if (imeVisible) {
            activity.hideActionPanel()
            val itemCount = activity.chatAdapter.items.size
            if (itemCount > 0) {
                // Posted to run after the current insets pass; with 5 items it scrolls to position
                // 4.
                activity.binding.rvChat.post {
                    activity.binding.rvChat.smoothScrollToPosition(itemCount - 1)
                }
            }
        }
        return insets
    }
}
