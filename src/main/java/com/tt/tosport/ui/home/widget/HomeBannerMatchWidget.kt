/*
 * Inflates the top-matches layout into this view, sets up its match pager, and creates an
 * auto-scroll task and a banner loader that are both given this widget. When the widget leaves the
 * window, any pending run of the scroll task is removed from the view's queue, so it does not fire
 * after detach.
 */
package com.tt.tosport.ui.home.widget

import tasks.AutoScrollTask
import widgets.BannerLoader
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.tt.tosport.R

class HomeBannerMatchWidget : ConstraintLayout {
    /**
     * Nullable because findViewById gives null when the layout has no vpMatch view, and every use
     * goes through a safe call.
     */
    private val matchPager: ViewPager2?
    private val autoScrollTask: AutoScrollTask<View>
    constructor(context: Context,attr: AttributeSet) : super(context,attr) {
        val view  =  LayoutInflater.from(context).inflate(R.layout.item_home_top_matchs, this)
        matchPager =  view.findViewById(R.id.vpMatch)
        val matchType: TabLayout =  view.findViewById(R.id.tlMatchType)
        val points: LinearLayout =  view.findViewById(R.id.points)
        // Keeps one page built on each side of the current one, so the neighbouring page is
        // already laid out when a swipe starts.
        matchPager?.offscreenPageLimit = 1
        autoScrollTask = AutoScrollTask(this, 5)
        BannerLoader(this, context)
    }


    companion object {
        const val DEFAULT_PAGE = 0
    }


    override fun onDetachedFromWindow() {
        removeCallbacks(autoScrollTask)
        super.onDetachedFromWindow()
    }

}
