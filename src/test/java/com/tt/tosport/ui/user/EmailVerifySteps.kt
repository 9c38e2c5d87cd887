package com.tt.tosport.ui.user

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import com.tt.tosport.dialog.PuzzleVerificationDialog
import com.tt.tosport.testing.Screens
import org.robolectric.Shadows.shadowOf
import standin.server.GatewayServer
import standin.server.areas.AccountArea
import kotlin.math.min
import kotlin.math.roundToInt

/** What a user does on the e-mail verification screen: the slider puzzle, then the code from the mail. */
object EmailVerifySteps {
    /** Waits for the puzzle, slides the piece onto the gap the gateway drew and lets go. */
    fun solvePuzzle(gateway: GatewayServer, verify: EmailVerifyActivity) {
        Screens.waitUntil("the slider puzzle") { verify.puzzleDialog?.isAdded == true }
        val dialog: PuzzleVerificationDialog = verify.puzzleDialog!!
        val gap = gateway.area<AccountArea>().puzzles.getValue(verify.uniqueKey).x
        val view = dialog.slideImageView
        Screens.waitUntil("the puzzle's layout") { view.width > 0 }
        // One frame drawn, as the screen shows it: the view learns its scale and sliding range at the
        // width it has now (a frame drawn at an earlier width would leave another scale behind).
        view.setReDraw()
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        // Sliding range is the width minus a quarter of the shorter side: at 800x400 it is 800 -
        // 100 = 700.
        val range = view.width - min(view.width, view.height) / 4
        val scale = view.width.toDouble() / AccountArea.WIDTH
        // Progress is the gap's on-screen x over that range, in ten-thousandths: a gap at 150 with
        // scale 2 and range 700 gives round(300 / 700 * 10000) = 4286.
        dialog.seekBar.progress = (gap * scale / range * 10000).roundToInt()
        val now = SystemClock.uptimeMillis()
        // Only a release is sent, at the progress set above; no down or move events come before
        // it.
        dialog.seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    /** Types the code the gateway "mailed" to [email], one digit a box. */
    fun typeCode(gateway: GatewayServer, verify: EmailVerifyActivity, email: String) {
        Screens.waitUntil("the e-mail code") { gateway.state.users.emailCode(email) != null }
        val code = gateway.state.users.emailCode(email)!!
        val boxes = verify.binding.layoutOtp
        // Digit i goes into box i, so the code must have no more digits than there are boxes.
        code.forEachIndexed { i, digit ->
            (boxes.getChildAt(i) as EditText).apply {
                requestFocus()
                // Robolectric reports the focused view to Activity.currentFocus only when told.
                shadowOf(verify).setCurrentFocus(this)
                setText(digit.toString())
            }
        }
    }
}
