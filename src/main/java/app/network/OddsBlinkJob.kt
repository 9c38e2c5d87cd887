package app.network

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.widget.TextView
import com.tt.tosport.R
import com.tt.tosport.response.MatchResponse

/**
 * 赔率闪烁任务。任务挂在 textView 的 [R.id.tag_odds_blink_job] tag 上；
 * 被取消或 tag 已换成别的任务后，[shouldWriteOdds] 返回 false，旧动画不再写入视图。
 */
class OddsBlinkJob(
    val textView: TextView,
    val matchVo: MatchResponse.MatchVo?,
    val label: String?,
) {
    /** 为 true 时 [shouldWriteOdds] 返回 false。 */
    var cancelled: Boolean = false

    /** 任务自己的 animators */
    val animators: ArrayList<ValueAnimator> = ArrayList()

    /** 任务自己的 listeners */
    val listeners: ArrayList<Runnable> = ArrayList()

    /**
     * Uses identity comparison: a rebind stores a new job in the tag, so every older job's
     * animators stop writing, even if it was never cancelled.
     */
    fun shouldWriteOdds(): Boolean =
        !cancelled && textView.getTag(R.id.tag_odds_blink_job) === this

    /** Whether the blink may still write: the runnables and the stop action check it. */
    fun isActive(): Boolean = shouldWriteOdds()
}

/** The same check as [OddsBlinkJob.isActive], in the property form the blink hub reads. */
val OddsBlinkJob.isActive: Boolean
    get() = isActive()
