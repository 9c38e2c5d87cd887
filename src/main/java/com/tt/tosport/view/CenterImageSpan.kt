package com.tt.tosport.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/** An image in a line of text, centred on the line's height instead of sitting on its baseline. */
class CenterImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // The span draws this drawable's current bounds, so they must be set before drawing; empty
        // bounds draw nothing.
        val image = drawable
        canvas.save()
        // Line top 0, bottom 60, image 40 high: the image is drawn from 10.
        canvas.translate(x, (top + bottom - image.bounds.height()) / 2f)
        image.draw(canvas)
        canvas.restore()
    }
}
