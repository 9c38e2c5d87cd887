/*
 * Passes seek bar progress to the puzzle dialog's slide image as a scaled move value, and shows
 * the hint only while the bar sits at zero.
 */
package app.ui.dialog

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.tt.tosport.dialog.PuzzleVerificationDialog

class PuzzleSeekListener(
    private val dialog: PuzzleVerificationDialog,
    private val hintView: TextView
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress is scaled by 0.0001, so progress 5000 gives a move of 0.5.
        dialog.slideImageView.setMove(progress * 0.0001)
        hintView.visibility = if (progress > 0) View.INVISIBLE else View.VISIBLE
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        @Suppress("UNUSED_VARIABLE")
        val mStartTime = System.currentTimeMillis()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
