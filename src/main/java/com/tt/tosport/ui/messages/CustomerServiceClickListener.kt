/*
 * Dispatches the chat screen's button clicks on a fixed action code. 0 sends the typed text, 1
 * leaves the screen, 2 closes the action panel, 3 toggles it, 4 opens the image-only photo picker,
 * and any other code starts a camera capture. The picker and camera paths close the panel first.
 * The camera path requests CAMERA permission through the activity's launcher when it is not yet
 * granted.
 */
package com.tt.tosport.ui.messages

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.tt.tosport.ui.MainActivity

class CustomerServiceClickListener(
    private val activity: CustomerServiceChatActivity,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.sendTextMessage()
            }

            1 -> {
                // When this screen is the task's root, finishing it would leave nothing behind, so
                // the main activity is started first.
                if (activity.isTaskRoot) {
                    val intent = android.content.Intent(activity, MainActivity::class.java).apply {
                        addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    activity.startActivity(intent)
                }
                activity.finish()
            }

            2 -> {
                activity.hideActionPanel()
            }

            3 -> {
                if (activity.binding.actionPanel.isVisible) {
                    activity.hideActionPanel()
                } else {
                    activity.binding.actionPanel.isVisible = true
                }
            }

            4 -> {
                activity.hideActionPanel()
                activity.pickMediaLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
                )
            }

            else -> {
                activity.hideActionPanel()
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    activity.launchCameraCapture()
                } else {
                    activity.getContentLauncher.launch(Manifest.permission.CAMERA)
                }
            }
        }
    }

}
