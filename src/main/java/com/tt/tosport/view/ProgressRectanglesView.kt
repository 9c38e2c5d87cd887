/*
 * Draws a centered row of rounded bars for match results: wins, then draws, then losses, each run
 * in its own color. setMatchParams sets the three counts, one bar per match below 20 matches and a
 * proportional share of 20 bars otherwise, then invalidates. onDraw sizes the bars from
 * totalRectangles and the measured width, and onMeasure takes the parent's width with a 16 dp wrap
 * height.
 */
package com.tt.tosport.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import java.math.BigDecimal
import java.math.RoundingMode

class ProgressRectanglesView(context: Context, atts: AttributeSet) : View(context, atts) {

    private val paint = Paint()
    private val cornerRadius = 20f // 圆角半径

    private val winColor = Color.parseColor("#0EC193") // 颜色代码，赢的颜色
    private val drawColor = Color.parseColor("#99FFFFFF") // 颜色代码，平局颜色
    private val loseColor = Color.parseColor("#E98326") // E98326，负的颜色

    private var totalRectangles = 20 // 总共绘制的矩形数

    private var winCount = 0
    private var drawCount = 0
    private var loseCount = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val height: Int
        val width: Int
        // Neighbouring bars are 12 px apart, so n bars have n - 1 gaps and gap1 gives back the 12
        // px step.
        val gap: Float = ((totalRectangles - 1) * 12).toFloat()
        if (totalRectangles in 11..20) {
            // Example: a measuredWidth of 1000 with 20 bars gives a gap of 228 and a width of
            // (1000 - 228) / 20 = 38, so offsetX is (1000 - 988) / 2 = 6.
            width = ((measuredWidth - gap) / totalRectangles).toInt()
            height = measuredHeight
        } else if (totalRectangles <= 10) {
            // Ten bars or fewer keep a fixed 20 x 16 dp size and are centered by offsetX instead
            // of being stretched.
            width = (20 * context.resources.displayMetrics.density).toInt()
            height = (16 * context.resources.displayMetrics.density).toInt()
        } else {
            width = 0
            height = 0
        }

        val gap1 = gap / (totalRectangles - 1)
        offsetX = (measuredWidth - (totalRectangles * width + gap).toInt()) / 2

        var left = offsetX.toFloat()
        //画赢
        paint.color = winColor
        // Each bar moves left by its width plus gap1, so the draw run starts one gap after the
        // last win.
        for (i in 0 until winCount) {
            val rectF = RectF(left, 0f, left + width, height.toFloat())
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
            left += width + if (i < winCount) gap1 else 0f
        }

        //画平
        paint.color = drawColor
        for (i in 0 until drawCount) {
            val rectF = RectF(left, 0f, left + width, height.toFloat())
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
            left += width + if (i < drawCount) gap1 else 0f
        }

        //画负
        paint.color = loseColor
        for (i in 0 until loseCount) {
            val rectF = RectF(left, 0f, left + width, height.toFloat())
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
            // The last loss adds no trailing gap.
            left += width + if (i < loseCount - 1) gap1 else 0f
        }
    }

    /**
     * Recomputed on every draw, so a value set from outside is overwritten.
     */
    var offsetX = 0
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val wrapHeight = (16 * context.resources.displayMetrics.density).toInt()

        // 获取宽高测量模式和大小
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // 宽度直接使用父布局给出的大小
        val finalWidth = widthSize

        // 高度的测量逻辑：优先使用wrap_content的值，若要超出父布局限制，则使用父布局的高度
        val finalHeight = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            // Example at density 3: wrapHeight is 48, so AT_MOST 40 gives 40 and AT_MOST 100 gives
            // 48.
            MeasureSpec.AT_MOST -> if (wrapHeight > heightSize) heightSize else wrapHeight
            else -> wrapHeight
        }

        setMeasuredDimension(finalWidth, finalHeight)
    }

    /**
     * 设置比赛参数
     * @param winNum 赢的数目
     * @param drawNum 平的数目
     * @param matchNum 总场次
     */
    fun setMatchParams(winNum: Int, drawNum: Int, matchNum: Int) {
        totalRectangles = 20
        if (matchNum < 20) {
            // Below 20 matches each match gets one bar, and losses are whatever is left of
            // matchNum.
            totalRectangles = matchNum
            winCount = winNum
            drawCount = drawNum
            loseCount = matchNum - winNum - drawNum
        } else {
            val bigDecimal = BigDecimal(totalRectangles)
            val bigDecimal1 = BigDecimal(winNum.toDouble())
            val bigDecimal2 = BigDecimal(drawNum.toDouble())
            val bigDecimal3 = BigDecimal(matchNum.toDouble())
            // Example: 40 matches with 25 wins and 10 draws. 0.625 rounds to 0.63, and times 20
            // truncates to 12 win bars. 0.25 gives 5 draw bars. The 5 losses give 0.125, which
            // rounds to 0.13 and yields 2 bars.
            winCount =
                bigDecimal1.divide(bigDecimal3, 2, RoundingMode.HALF_UP).multiply(bigDecimal).toInt()
            drawCount =
                bigDecimal2.divide(bigDecimal3, 2, RoundingMode.HALF_UP).multiply(bigDecimal).toInt()
            loseCount = bigDecimal3.subtract(bigDecimal1).subtract(bigDecimal2)
                .divide(bigDecimal3, 2, RoundingMode.HALF_UP).multiply(bigDecimal).toInt()
        }

        // 数据变化后需要重新绘制
        invalidate()
    }

}
