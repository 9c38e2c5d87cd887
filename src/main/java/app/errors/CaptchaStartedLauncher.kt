/*
 * Turns captcha events from the activity's view model into UI. Loading events show or hide the
 * progress dialog, success events decode a JSON payload into two bitmaps and puzzle coordinates
 * for the puzzle dialog, and error events go to the activity's message handler. The launcher keeps
 * no state of its own: it writes the captcha key, the y coordinate and the dialog reference back
 * onto the activity, so a later success reuses the dialog that the first one created.
 */
package app.errors

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.gson.Gson
import com.tt.tosport.dialog.PuzzleVerificationDialog
import com.tt.tosport.response.Captcha
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.user.EmailVerifyActivity

internal class CaptchaStartedLauncher(
    private val activity: EmailVerifyActivity,
) {
    suspend operator fun invoke() {
        // The collection is cancelled when the activity drops below STARTED and starts again with
        // a fresh collect when it returns, so invoke suspends until the lifecycle is destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel.captcha.collect {
                when (it) {
                    is Event.LoadingEvent -> when (it.bool) {
                        true -> activity.progressDialog.show()
                        false -> activity.progressDialog.dismiss()
                    }
                    is Event.SuccessEvent -> {
                        val json = Gson().fromJson(it.result, Captcha.Result::class.java)

                        // Both images arrive as Base64 text, and the cutout bitmap is passed
                        // before the shade bitmap in both dialog calls below.
                        val imgSource1 = Base64.decode(json.shadeImage, Base64.DEFAULT)
                        val imgSource2 = Base64.decode(json.cutoutImage, Base64.DEFAULT)
                        val decode1: Bitmap? =
                            BitmapFactory.decodeByteArray(imgSource1, 0, imgSource1.size)
                        val decode2: Bitmap? =
                            BitmapFactory.decodeByteArray(imgSource2, 0, imgSource2.size)

                        activity.uniqueKey = json.uniqueKey
                        activity.puzzleY = json.y

                        // An open dialog is reset and gets the new images
                        activity.puzzleDialog?.let{puzzleVerificationDialog ->
                            puzzleVerificationDialog.setCartoonImg(decode2!!, decode1!!, json.x, json.y)
                        }

                        if (activity.puzzleDialog == null) {
                            activity.puzzleDialog = PuzzleVerificationDialog(
                                decode2!!,
                                decode1!!,
                                json.x,
                                json.y,
                                activity
                            )
                            activity.puzzleDialog!!.show(
                                activity.supportFragmentManager,
                                "PuzzleVerificationDialog"
                            )
                        }
                    }
                    is Event.ErrorEvent -> activity.handleErrorMessage(null, it.error)
                }
            }

        }
    }
}
