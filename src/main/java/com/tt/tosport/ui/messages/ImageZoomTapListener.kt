/*
 * A double tap zooms in twofold around the tap point, or resets when the image is already zoomed
 * in. A confirmed single tap calls the view's onSingleTap callback, if one is set.
 */
package com.tt.tosport.ui.messages

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * 双击放大两倍 / 还原 + 单击回调。
 */
class ImageZoomTapListener(
    private val imageView: ZoomableImageView
) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        val current = imageView.currentScale()

        // A scale no more than 0.05 above minScale counts as not zoomed, so a double tap there
        // zooms in rather than resetting.
        if (current > imageView.minScale + 0.05f) {
            imageView.resetZoom()
        } else {
            imageView.zoomMatrix.postScale(2f, 2f, e.x, e.y)
            imageView.fixTranslation()
            imageView.applyMatrix()
        }
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        imageView.onSingleTap?.invoke()
        return true
    }
}
