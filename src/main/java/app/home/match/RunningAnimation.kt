package app.home.match

import android.animation.ValueAnimator

// 运行中的动画信息
data class RunningAnimation(
    val animator: ValueAnimator
)
