/*
 * Hosts a slide-to-fit puzzle: a SlideImageView draws a cut-out piece and its shaded target from
 * two bitmaps and a position, and a SeekBar drives the slide. The constructor values are held in
 * fields so onCreateView can draw them once the view exists, while setCartoonImg swaps in a new
 * puzzle later. Seek, touch and click handling is passed to listener classes that receive this
 * dialog, with the close and renew icons told apart by 0 and 1. Back presses and outside taps do
 * not dismiss it.
 */
package com.tt.tosport.dialog

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.dialog.PuzzleClickListener
import app.ui.dialog.PuzzleScrollListener
import app.ui.dialog.PuzzleSeekListener
import app.ui.dialog.PuzzleTouchListener
import com.tt.tosport.R
import com.tt.tosport.view.SlideImageView

class PuzzleVerificationDialog(private var cutoutImage: Bitmap? = null, private var shadeImage: Bitmap? = null, private var x: Int = 0, private var y: Int = 0,
                               var puzzleScrollListener: PuzzleScrollListener? = null) : DialogFragment() {

    /**
     * Both are assigned in onCreateView; reading either before the view exists throws, which is
     * why setCartoonImg checks view first.
     */
    lateinit var seekBar: SeekBar
    lateinit var slideImageView: SlideImageView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentView = inflater.inflate(R.layout.layout_puzzle_verification, container, false)
        val ivClose = contentView.findViewById<ImageView>(R.id.imgClose)
        val ivRenew = contentView.findViewById<ImageView>(R.id.imgRenew)
        val txtTitle2 = contentView.findViewById<TextView>(R.id.txtTitle2)
        seekBar = contentView.findViewById<SeekBar>(R.id.seekBar1)
        slideImageView = contentView.findViewById<SlideImageView>(R.id.slide_image_view)
        slideImageView.setImageBitmap(cutoutImage, shadeImage, x, y)
        // With a maximum of 10000 the seek listener sees progress anywhere from 0 to 10000.
        seekBar.max = 10000
        seekBar.setOnSeekBarChangeListener(PuzzleSeekListener(this, txtTitle2))
        seekBar.setOnTouchListener(PuzzleTouchListener(this, 0))
        ivClose.setOnClickListener(PuzzleClickListener(this, 0))
        ivRenew.setOnClickListener(PuzzleClickListener(this, 1))

        return contentView
    }

    /**
     * A new captcha for the open dialog: the new pieces are drawn and the slider goes back to the
     * start.
     */
    fun setCartoonImg(cutoutImage: Bitmap, shadeImage: Bitmap, x: Int, y: Int) {
        this.cutoutImage = cutoutImage
        this.shadeImage = shadeImage
        this.x = x
        this.y = y
        // Without a view only the fields change and the next onCreateView draws them; with a view
        // the images are redrawn and the slider is reset at once.
        if (view != null) {
            slideImageView.setImageBitmap(cutoutImage, shadeImage, x, y)
            seekBar.progress = 0
        }
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = resources.displayMetrics
        val currentOrientation = resources.configuration.orientation

        // Portrait takes 80% of the screen width, e.g. 1080 pixels gives 864; landscape takes 25%,
        // e.g. 2400 gives 600.
        val dialogWidth: Int = when(currentOrientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                // Logic for landscape mode
                (displayMetrics.widthPixels * 0.25).toInt()
            }
            else -> {
                // Logic for portrait mode (default)
                (displayMetrics.widthPixels * 0.8).toInt()
            }
        }

        dialog?.window?.let {
            it.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    companion object{
        val defaultValue = 0
    }
}
