package app.layout

import android.view.View

/** 子视图位置信息 */
internal data class ChildView(
    val view: View,
    val positionAttr: PositionAttr = PositionAttr(0, 0, 0, 0, 0, 31)
)
