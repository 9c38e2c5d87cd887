/*
 * Inflates the hot-match layout, which holds a horizontal match list with its adapter and an
 * advert banner, and decides how touches are shared with the parent. While touchLocked is false,
 * dispatchTouchEvent records the down position. On each move it asks the parent not to intercept
 * when the drag is more horizontal than vertical, and it hands interception back on up or cancel.
 * After setUp(true), touches skip that logic and go straight to the default dispatch.
 */
package com.tt.tosport.ui.home.widget

import app.collect.HotMatchAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.tt.tosport.R
import com.tt.tosport.view.AutoImageView
import kotlin.math.abs

@SuppressLint("ClickableViewAccessibility")
class HomeHot1Widget : ConstraintLayout{

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_hot_match_view, this)
        matchesRecycler = view.findViewById(R.id.rvMatches)
        val leagueTextView = view.findViewById<TextView>(R.id.tvLeague)
        val peopleImageView = view.findViewById<AutoImageView>(R.id.ivPeople)
        advBanner = findViewById(R.id.lyAdvBanner)
        // advBanner is dereferenced with !!, so construction throws if the layout has no
        // lyAdvBanner view.
        val ivBanner = advBanner!!.findViewById<ShapeableImageView>(R.id.imgAd)
        val ivBannerClose = advBanner!!.findViewById<ImageView>(R.id.imgClose)
        val rcMatches = view.findViewById<ConstraintLayout>(R.id.clRecommendMatch)
        // Adapter Init
        val adapter = HotMatchAdapter(context)
        matchesRecycler?.adapter = adapter

        // RecyclerView LayoutManager Init
        matchesRecycler?.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            // Reports that vertical scrolling is possible even though items are laid out
            // horizontally.
            override fun canScrollVertically(): Boolean = true
        }
    }

    /**
     * When true, dispatchTouchEvent leaves the parent's interception untouched. It is changed only
     * through setUp.
     */
    private var touchLocked: Boolean = false
    var startX = 0f
    var startY = 0f
    private val matchesRecycler: RecyclerView?
    private val advBanner: FrameLayout?


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (touchLocked)
            return super.dispatchTouchEvent(ev)
        // Keep mostly horizontal drags away from the parent's touch interception
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x
                val moveY = ev.y
                val diffX = abs(moveX - startX)
                val diffY = abs(moveY - startY)

                // Example: a drag from (0,0) to (30,10) gives diffX 30 > diffY 10, so the parent
                // is blocked. A tie, or a steeper drag, lets the parent intercept again.
                if (diffX > diffY) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Always releases the block when the gesture ends, so the next gesture starts with
                // the parent free to intercept.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setUp(touchLocked: Boolean) {
        this.touchLocked = touchLocked
    }


}
