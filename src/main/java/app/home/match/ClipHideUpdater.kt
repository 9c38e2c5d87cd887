package app.home.match

import android.view.View

// 收起时逐步隐藏被删除 item
internal fun itemView_hideClip(
    itemView: View,
    top: Int,
    _height: Int
): (Float) -> Unit = { value ->
    val currentBottom = (top + (_height - top) * value).toInt()
    HomeMatchItemAnimator.clipBoundsTo(currentBottom, itemView)
}
