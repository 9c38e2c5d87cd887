package com.tt.tosport.ui.messages

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * The chat image preview: the picture fitted to the view, pinch to zoom ([ImageZoomScaleListener]),
 * double tap to zoom in or back ([ImageZoomTapListener]), drag to pan while zoomed, and a single
 * tap handed to [onSingleTap].
 */
class ZoomableImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /** The drawable's matrix beyond the fitted one. */
    val zoomMatrix = Matrix()
    /**
     * Panning works only above this zoom.
     */
    val minScale = 1f
    val maxScale = 4f
    var onSingleTap: (() -> Unit)? = null

    private val baseMatrix = Matrix()
    private val values = FloatArray(9)
    private val scaleDetector = ScaleGestureDetector(context, ImageZoomScaleListener(this))
    private val gestureDetector = GestureDetector(context, ImageZoomTapListener(this))
    private var lastX = 0f
    private var lastY = 0f

    /** False while the image view's own constructor runs (it may set a drawable before these fields exist). */
    private var ready = false

    init {
        scaleType = ScaleType.MATRIX
        // From here on, frame and drawable changes refit the picture.
        ready = true
    }

    /** The zoom beyond the fitted picture (1 when not zoomed). */
    fun currentScale(): Float {
        zoomMatrix.getValues(values)
        return values[Matrix.MSCALE_X]
    }

    fun applyMatrix() {
        // The fit comes first and the zoom on top, so zoom and pan work in view pixels.
        val m = Matrix(baseMatrix)
        m.postConcat(zoomMatrix)
        imageMatrix = m
    }

    fun resetZoom() {
        zoomMatrix.reset()
        applyMatrix()
    }

    /** Keeps the zoomed picture over the view: no empty edge while it is larger than the view. */
    fun fixTranslation() {
        val d = drawable ?: return
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        val m = Matrix(baseMatrix)
        m.postConcat(zoomMatrix)
        m.mapRect(rect)
        val dx = when {
            // Narrower than the view: centred, e.g. width 100 at left 0 in a 300-wide view moves
            // by 100.
            rect.width() <= width -> (width - rect.width()) / 2 - rect.left
            // Wider than the view: a gap at the left or right edge is closed.
            rect.left > 0 -> -rect.left
            rect.right < width -> width - rect.right
            else -> 0f
        }
        val dy = when {
            rect.height() <= height -> (height - rect.height()) / 2 - rect.top
            rect.top > 0 -> -rect.top
            rect.bottom < height -> height - rect.bottom
            else -> 0f
        }
        // Changes the zoom matrix only; callers call applyMatrix afterwards.
        zoomMatrix.postTranslate(dx, dy)
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        // A new size refits the picture but keeps the zoom.
        if (ready) fitBase()
        return changed
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        if (!ready) return
        // A new picture starts unzoomed.
        zoomMatrix.reset()
        fitBase()
    }

    private fun fitBase() {
        val d = drawable ?: return
        // Before layout, or with a drawable of no size, there is nothing to fit and the old fit
        // stays.
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        // Whole picture, aspect kept, centred: 2000×1000 in a 1000×1000 view becomes 1000×500 at
        // top 250.
        baseMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        applyMatrix()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Both detectors see every event before the pan below.
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // No pan during a pinch or while not zoomed.
                if (!scaleDetector.isInProgress && currentScale() > minScale) {
                    zoomMatrix.postTranslate(event.x - lastX, event.y - lastY)
                    fixTranslation()
                    applyMatrix()
                }
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // When the first finger lifts, the pan follows the other one instead of jumping.
                val keep = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(keep)
                lastY = event.getY(keep)
            }
        }
        // Always consumes the touch, so the later events of the gesture arrive here.
        return true
    }
}
