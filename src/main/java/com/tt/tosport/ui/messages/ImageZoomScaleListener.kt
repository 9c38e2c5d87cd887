/*
 * Handles pinch zoom for ZoomableImageView. Each scale step multiplies zoomMatrix around the
 * gesture focus point, and the step factor is clamped so the resulting scale stays within minScale
 * and maxScale. The matrix is then applied to the view.
 */
package com.tt.tosport.ui.messages

import android.view.ScaleGestureDetector

/**
 * 支持按住缩放，并以 focusX/focusY 为中心。
 */
class ImageZoomScaleListener(
    private val imageView: ZoomableImageView
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val current = imageView.currentScale()
        var factor = detector.scaleFactor
        val target = current * factor

        if (target < imageView.minScale) {
            // For example, with current 1.2, minScale 1 and factor 0.5, the target is 0.6. The
            // factor becomes 1 / 1.2 ≈ 0.833, so the scale lands exactly on 1.0.
            factor = imageView.minScale / current
        } else if (target > imageView.maxScale) {
            factor = imageView.maxScale / current
        }

        imageView.zoomMatrix.postScale(
            factor,
            factor,
            detector.focusX,
            detector.focusY
        )

        val newScale = imageView.currentScale()
        imageView.applyMatrix()
        return true
    }
}
