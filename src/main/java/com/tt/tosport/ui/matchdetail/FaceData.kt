package com.tt.tosport.ui.matchdetail

import com.tt.tosport.R

/** The chat's faces: the code written in a message, and the picture shown in its place. */
object FaceData {
    /**
     * A plain static field for Java callers. linkedMapOf keeps the faces in the listed order when
     * iterated.
     */
    @JvmField
    val FACE_STATIC_MAP: Map<String, Int> = linkedMapOf(
        "[smile]" to R.drawable.face_smile,
        "[laugh]" to R.drawable.face_laugh,
        "[wink]" to R.drawable.face_wink,
        "[cool]" to R.drawable.face_cool,
        "[cry]" to R.drawable.face_cry,
        "[angry]" to R.drawable.face_angry,
        "[love]" to R.drawable.face_love,
    )
}
