/*
 * Glide target that puts the loaded drawable into the preview activity's image view and ignores
 * load clearing.
 */
package com.tt.tosport.ui.messages

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ImagePreviewTarget(
    private val activity: CustomerChatImagePreviewActivity,
) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        activity.binding.ivPreview.setImageDrawable(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // no-op
    }
}
