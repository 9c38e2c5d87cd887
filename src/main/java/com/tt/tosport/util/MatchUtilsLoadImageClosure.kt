/*
 * Glide target for an image view that shows the loaded drawable on success and falls back to the
 * given default resource on failure.
 */
package com.tt.tosport.util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class MatchUtilsLoadImageClosure(
    private val imageView: ImageView,
    private val defaultRes: Int
) : CustomViewTarget<ImageView, Drawable>(imageView) {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        imageView.setImageResource(defaultRes)
    }

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        imageView.setImageDrawable(resource)
    }

    /**
     * Left empty, so a cleared request leaves the current image in place.
     */
    override fun onResourceCleared(placeholder: Drawable?) {}
}
