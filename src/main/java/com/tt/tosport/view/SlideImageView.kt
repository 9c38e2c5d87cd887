/*
 * Draws a slider-puzzle image: a background bitmap stretched to the view, with a cutout piece
 * drawn over it at a horizontal offset. setImageBitmap stores both bitmaps and the piece's
 * source-pixel position. setReDraw makes onDraw rescale them to the current size, setMove places
 * the piece from a 0 to 1 progress, and isPosition turns that offset back into source pixels.
 */
package com.tt.tosport.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

//滑动拼图图片控件，根据滑动比例计算拼图的偏移距离
open class SlideImageView : View {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var drawBitmap: Bitmap? = null  //背景图片
    private var drawBitmap1: Bitmap? = null  //缩放后的拼图
    private var cutoutImage: Bitmap? = null  //需要处理的拼图
    private var shadeImage: Bitmap? = null  //处理后的背景图
    private var ratioWidth = 0f
    private var moveX = 0
    private var x = 0
    private var y = 0
    private var left = 0
    private var top = 0
    private var right = 0
    private var bottom = 0
    private var moveMax = 0
    private var trueX = 0
    /**
     * While true, the next onDraw rescales both bitmaps and recomputes y and moveMax.
     * setImageBitmap neither sets this flag nor invalidates, so new images need setReDraw.
     */
    private var reset = true
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Once shadeImage is set, cutoutImage must be set too, or the forced unwraps below throw.
        if (shadeImage == null) {
            return
        }
        val width = width
        val height = height
        if (reset) {
            ratioWidth = width.toFloat() / shadeImage!!.width
            val ratioHeight = height.toFloat() / shadeImage!!.height
            val sw = (cutoutImage!!.width * ratioWidth).toInt()
            val sh = (cutoutImage!!.height * ratioHeight).toInt()
            // Example: a 600 x 300 view over a 300 x 150 background gives a ratio of 2, so a 50 x
            // 50 cutout becomes 100 x 100 and y 40 becomes 80. The y field is replaced by the
            // scaled value.
            y = (y * ratioHeight).toInt()
            drawBitmap = Bitmap.createScaledBitmap(shadeImage!!, width, height, false)
            drawBitmap1 = Bitmap.createScaledBitmap(cutoutImage!!, sw, sh, false)
            val min = Math.min(width, height)
            val a = min / 4
            trueX = x
            left = trueX
            top = y
            right = left + a
            bottom = top + a
            // a is a quarter of the shorter side, 75 in that example, so moveMax is 600 - 75 =
            // 525.
            moveMax = width - a
            reset = false
        }
        val paint = Paint()
        val path = Path()
        //圆角
        var radius = (8 * context.resources.displayMetrics.density).toInt()
        path.addRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            radius.toFloat(),
            radius.toFloat(),
            Path.Direction.CW
        ) //设置图片圆角的半径大小
        // Clipping before both draws rounds the background's corners and keeps the piece inside
        // them.
        canvas.clipPath(path) //裁剪画布，rect是和图片一样大小的矩形
        canvas.drawBitmap(drawBitmap!!, 0f, 0f, paint)
        paint.color = Color.parseColor("#66000000")
        canvas.drawBitmap(drawBitmap1!!, moveX.toFloat(), top.toFloat(), paint)
    }

    //图片
    fun setImageBitmap(cutoutImage: Bitmap?, shadeImage: Bitmap?, x: Int, y: Int) {
        this.cutoutImage = cutoutImage
        this.shadeImage = shadeImage
        this.x = x
        this.y = y
    }

    //按滑动进度（0~1）设置拼图的偏移值
    fun setMove(d: Double) {
        if (d < 0 || d > 1) {
            return
        }
        // Example: d 0.5 with a moveMax of 525 places the piece at 262 px, and isPosition then
        // reports 262 / 2 = 131.
        moveX = (moveMax * d).toInt()
        this.invalidate()
    }

    //重置并重新绘制
    fun setReDraw() {
        reset = true
        invalidate()
    }

    //获取坐标
    val isPosition: Int
        get() {
            // Converts the offset back to source-bitmap pixels without changing moveX.
            return (moveX / ratioWidth).toInt()
        }
}
