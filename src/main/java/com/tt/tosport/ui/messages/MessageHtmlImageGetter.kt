/*
 * Html.ImageGetter that returns an empty placeholder at once and fills it when Glide finishes
 * loading the image. The loaded drawable is scaled to the TextView's content width with its aspect
 * ratio kept and wrapped by the placeholder. The text is then reassigned so its spans are laid out
 * again at the new size. The target width is read once per image, when getDrawable is called.
 */
package com.tt.tosport.ui.messages

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class MessageHtmlImageGetter(
    private val textView: TextView,
) : Html.ImageGetter {
    override fun getDrawable(source: String): Drawable {
        val placeholder = AsyncDrawable()
        val maxWidth = contentWidthPx()
        Glide.with(textView)
            .load(source)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    val intrinsicWidth = resource.intrinsicWidth.coerceAtLeast(1)
                    val intrinsicHeight = resource.intrinsicHeight.coerceAtLeast(1)
                    val width = maxWidth
                    // Height follows the aspect ratio: a 200x100 image with maxWidth 1000 gets
                    // height 500. The coerceAtLeast calls keep a zero or unknown size from
                    // dividing by zero or collapsing to nothing.
                    val height = (width.toFloat() * intrinsicHeight / intrinsicWidth).toInt().coerceAtLeast(1)
                    resource.setBounds(0, 0, width, height)
                    placeholder.setBounds(0, 0, width, height)
                    placeholder.wrapped = resource
                    // Reassigning the same text makes the TextView measure again so that the
                    // placeholder's new bounds take effect.
                    textView.text = textView.text
                }

                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
        return placeholder
    }

    private fun contentWidthPx(): Int {
        val width = textView.width - textView.paddingLeft - textView.paddingRight
        if (width > 0) return width
        // Before layout the view width is 0, so the screen width less 32dp and the padding is used
        // instead, for example 1080px at density 3 less 96px.
        return (textView.resources.displayMetrics.widthPixels - (32 * textView.resources.displayMetrics.density).toInt() -
                textView.paddingLeft - textView.paddingRight).coerceAtLeast(1)
    }

    private class AsyncDrawable : ColorDrawable() {
        var wrapped: Drawable? = null

        override fun draw(canvas: Canvas) {
            // Until the image arrives, drawing falls back to the plain ColorDrawable.
            wrapped?.draw(canvas) ?: super.draw(canvas)
        }

        override fun setAlpha(alpha: Int) {
            wrapped?.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            wrapped?.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = wrapped?.opacity ?: PixelFormat.TRANSPARENT
    }
}
