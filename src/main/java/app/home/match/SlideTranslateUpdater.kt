package app.home.match

import android.view.View

// 位移时 item 从偏移位置回到原位
internal fun itemView_slideToMask(
    itemView: View,
    dx: Int,
    dy: Int
): (Float) -> Unit = { value ->
    val remain = 1f - value
    itemView.translationX = -dx * remain
    itemView.translationY = -dy * remain
}
