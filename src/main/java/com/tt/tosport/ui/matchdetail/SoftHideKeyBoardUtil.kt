/*
 * Resizes an activity's first content child whenever the visible window area changes, such as when
 * the soft keyboard opens or closes. The constructor reads the status-bar height, takes the
 * content view's first child and registers a global-layout listener on it. That listener records
 * the child's first measured height, then calls `possiblyResizeChildOfContent`, which sets the
 * child's `FrameLayout` height and requests layout. `assistActivity` only creates an instance for
 * an activity that is neither finishing nor destroyed.
 */
package com.tt.tosport.ui.matchdetail

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * 键盘弹出或收起时调整内容布局的高度
 */
class SoftHideKeyBoardUtil private constructor(
    activity: Activity,
    needStatusBars: Boolean
) {
    private var mChildOfContent: View? = null
    /**
     * The visible height seen on the last resize; a new resize happens only when the visible
     * height differs from this.
     */
    private var usableHeightPrevious = 0
    private var isfirst = true
    /**
     * The child's height from the first layout pass, restored as its height when the keyboard is
     * judged closed.
     */
    private var contentHeight = 0
    private var frameLayoutParams: FrameLayout.LayoutParams? = null

    /**
     * 当键盘弹出隐藏的时候会 调用此方法。
     */
    private fun possiblyResizeChildOfContent() {
        //获取当前界面可视部分
        val usableHeightNow = computeUsableHeight()
        //界面出现变化了
        if (usableHeightNow != usableHeightPrevious) {
            // Example: the root view is 2000 px and the visible frame is 1200 px. The difference,
            // 800, is more than 2000/20 = 100, so the keyboard counts as open. The height becomes
            // 2000 - 800 = 1200, plus the status-bar height when `needStatusBar` is true.
            val usableHeightSansKeyboard = mChildOfContent?.rootView?.height ?: 0
            //获取屏幕的高度
            //计算出键盘的高度
            val heightDifference = usableHeightSansKeyboard - usableHeightNow
            //差值超过1/20时视为键盘弹出
            val keyboardHeight: Int = if (heightDifference > usableHeightSansKeyboard / 20) {
                // 键盘弹出
                usableHeightSansKeyboard - heightDifference + if (needStatusBar) statusBarHeight else 0
            } else {
                //键盘收起
                contentHeight
            }
            //重新布局
            frameLayoutParams?.height = keyboardHeight
            mChildOfContent?.requestLayout()
            //赋值之前的高度
            usableHeightPrevious = usableHeightNow
        }
    }

    /**
     * 计算当前可视区域的高度
     */
    private fun computeUsableHeight(): Int {
        val r = Rect()
        mChildOfContent!!.getWindowVisibleDisplayFrame(r) //测量当前可视布局
        return (r.bottom - r.top)
    }

    /**
     * These two initialisers sit above `init`, so they run first and `init` can overwrite them;
     * below `init`, they would reset its values.
     */
    private var statusBarHeight = 0
    private var needStatusBar = true

    init {
        try {
            //获取状态栏高度
            var resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            // If the status-bar dimen is missing, the lookup throws before the content child and
            // listener are set up, so the instance then does nothing.
            statusBarHeight = activity.resources.getDimensionPixelSize(resourceId)
            //获取contentView
            val content = activity.findViewById<FrameLayout>(android.R.id.content)
            //获取第一个视图
            mChildOfContent = content.getChildAt(0)
            needStatusBar = needStatusBars
            mChildOfContent?.let {
                // The listener captures this instance, which keeps it alive even though
                // `assistActivity` keeps no reference.
                it.viewTreeObserver.addOnGlobalLayoutListener {
                    if (isfirst) {
                        //测量当前可视布局
                        contentHeight = it.height
                        isfirst = false
                    }
                    // Once the activity is finishing or destroyed, layout passes no longer resize
                    // the child.
                    if (activity.isDestroyed || activity.isFinishing) {
                        return@addOnGlobalLayoutListener
                    }
                    possiblyResizeChildOfContent()
                }
                frameLayoutParams = it.layoutParams as FrameLayout.LayoutParams
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * needStatusBar 为 true 时键盘弹出后的高度加上状态栏高度
         **/
        fun assistActivity(activity: Activity?, needStatusBar: Boolean) {
            if (activity!=null && (!activity.isDestroyed && !activity.isFinishing)){
                // The new instance is not stored; its listener on the content child is what keeps
                // it working.
                SoftHideKeyBoardUtil(activity,needStatusBar)
            }
        }

        /**
         * 默认加上状态栏高度
         **/
        fun assistActivity(activity: Activity?) {
            if (activity!=null && (!activity.isDestroyed && !activity.isFinishing)){
                SoftHideKeyBoardUtil(activity,true)
            }
        }
    }
}
