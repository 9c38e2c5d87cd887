/*
 * Top-level helpers for money strings with BigDecimal, Gson-based conversion of objects to maps, a
 * click debounce shared across views, and resizing a ViewPager2 to the natural height of its
 * current page. Both resize helpers reach the current page through the pager's first child, which
 * they expect to be a RecyclerView. They skip list pages whose HomeMyLeagueAdapter has no data
 * yet, and they run in posted callbacks so that measuring happens after pending layout.
 */
package com.tt.tosport.util

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.tt.tosport.ui.home.adapter.HomeMyLeagueAdapter
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

fun <T> T.toMap(): Map<String, Any> {
    // Converts by round-tripping through JSON, so the map holds only what Gson serializes. With
    // this plain Map type, Gson reads numbers back as Double, so an Int field of 3 becomes 3.0.
    val gson = Gson()
    val jsonString = gson.toJson(this)
    val type = object : TypeToken<Map<String, Any>>() {}.type
    return gson.fromJson(jsonString, type)
}

/**
 * 将 String 类型的金额修正为最终有效的 BigDecimal 类型
 */
fun getValidAmount(input: String): BigDecimal {
    return try {
        // RoundingMode.DOWN truncates toward zero, so "12.349" gives 12.34 and "-1.555" gives
        // -1.55. Any input that can't be parsed falls back to 1.00.
        val amount = BigDecimal(input).setScale(2, RoundingMode.DOWN)
        amount
    } catch (e: Exception) {
        BigDecimal("1.00")
    }
}

/**
 * 将 String 类型的金额修正为有效的千分位金额
 */
fun getThousandAmount(input: String): String {
    return try {
        // 转换为 BigDecimal 并缩放 2 位小数
        val bigDecimal = BigDecimal(input).setScale(2, RoundingMode.DOWN)

        // 使用千分位格式化，保留两位小数
        val formatter = NumberFormat.getNumberInstance(Locale.US)
        formatter.minimumFractionDigits = 2
        formatter.maximumFractionDigits = 2

        formatter.format(bigDecimal)
    } catch (e: Exception) {
        "1.00" // 默认值
    }
}

fun multipleTwoStrAmount(num1: String, num2: String): String {
    val num1YuanBD = BigDecimal(num1)
    val num2YuanBD = BigDecimal(num2)
    // Unlike the helpers above, this one has no fallback, so a non-numeric argument throws
    // NumberFormatException. Rounding is HALF_UP, so "2.5" times "1.333" is 3.3325, which gives
    // "3.33".
    return num1YuanBD.multiply(num2YuanBD)
        .setScale(2, RoundingMode.HALF_UP)
        .toPlainString()
}

/**
 * A single timestamp is shared by every view that uses setSafeClickListener, so a tap on one view
 * also blocks taps on any other view within the interval.
 */
private var lastClickTime = 0L

/**
 * 安全点击扩展函数
 * @param interval 防抖间隔（毫秒）
 * @param onSafeClick 实际点击回调
 */
fun View.setSafeClickListener(
    interval: Long = 350L,
    onSafeClick: (View) -> Unit
) {
    setOnClickListener { view ->

        val currentTime = System.currentTimeMillis()

        // Only accepted taps move the timestamp. With a 350 ms interval, taps at 1000, 1200 and
        // 1350 ms run, are skipped, and run.
        if (currentTime - lastClickTime >= interval) {
            lastClickTime = currentTime
            onSafeClick(view)
        }
    }
}


 fun ViewPager2.updateHeightByCurrentPageSmooth(duration: Long = 220L) {

    post {
        try {
            // ViewPager2 keeps its pages in an internal RecyclerView as its first child, and if
            // that child is anything else the call ends.
            val recyclerView = getChildAt(0) as? RecyclerView ?: return@post

            // 没有适配器或没有数据时不调整高度
            if (recyclerView.adapter == null) return@post
            if (recyclerView.adapter?.itemCount == 0) return@post

            val viewHolder =
                recyclerView.findViewHolderForAdapterPosition(currentItem)
                    ?: return@post

            val child = viewHolder.itemView

            // A page that is itself a list is resized only once its HomeMyLeagueAdapter has data
            // or reports isInited, so an empty first pass does not shrink the pager. A list with
            // any other adapter type is skipped.
            if (child is RecyclerView) {
                val adapter = child.adapter as? HomeMyLeagueAdapter ?: return@post
                // 数据未完成 → 不允许自动高度
                if (adapter.displayList.isEmpty() && !adapter.isInited) return@post
            }

            // 1️⃣ 测量目标高度
            child.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            // Measuring with the pager's exact width and an unspecified height gives the page's
            // full content height.
            val targetHeight = child.measuredHeight
            val currentHeight = layoutParams.height

            // 无有效高度或无高度变化，直接退出
            if (targetHeight <= 0 || targetHeight == currentHeight) return@post

            // 2️⃣ 高度动画
            ValueAnimator.ofInt(
                if (currentHeight > 0) currentHeight else targetHeight,
                targetHeight
            ).apply {
                // The animation starts from the current height, or from the target when
                // layoutParams.height is not positive (such as WRAP_CONTENT), in which case it
                // simply sets the target. For example, it goes from 600 to 900 px over 220 ms.
                this.duration = duration
                interpolator = DecelerateInterpolator()
                addUpdateListener { animator ->
                    layoutParams =
                        layoutParams.apply {
                            // Each frame reassigns layoutParams, so the pager requests a new
                            // layout with the interpolated height.
                            height = animator.animatedValue as Int
                        }
                }
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}



fun ViewPager2.updateHeightByCurrentPage() {
    // Runs 50 ms later and then measures in a further post on the page view, which gives the page
    // time to lay out its content before its height is read.
    postDelayed({
        try {
            val recyclerView = getChildAt(0) as? RecyclerView ?: return@postDelayed

            if (recyclerView.adapter == null) {
                return@postDelayed
            }
            if (recyclerView.adapter?.itemCount == 0) {
                return@postDelayed
            }
            // 获取当前页面的 ViewHolder
            val viewHolder =
                recyclerView.findViewHolderForAdapterPosition(currentItem) ?: return@postDelayed

            // 获取当前页面的 View
            val child = viewHolder.itemView

            if (child is RecyclerView) {
                // This is a hard cast, so a page list with another adapter type throws
                // ClassCastException. The catch below logs it and the height stays unchanged.
                val listQueryAdapter = child.adapter as HomeMyLeagueAdapter
                if (listQueryAdapter.displayList.isEmpty() && !listQueryAdapter.isInited) {
                    return@postDelayed
                }
            }

            child.post {
                // 测量子视图的高度
                child.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )

                val height = child.measuredHeight

                // 检查高度实际变化
                if (layoutParams.height != height && height > 0) {
                    layoutParams = layoutParams.apply {
                        this.height = height
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }, 50)
}
