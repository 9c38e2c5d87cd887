/*
 * Loads images into an ImageView with Glide and skips a request when the same source is already
 * shown, by keeping the source's string key in a view tag. A shared deferral switch can hold new
 * loads in a queue; beginDeferLoads turns it on and schedules endDeferLoads to run after maxMs,
 * and endDeferLoads posts every queued load back to the main thread. When a queued load finally
 * runs, it checks again that its activity is still alive and that the view still wants the same
 * key.
 */
package com.tt.tosport.view

import app.network.AppConfig
import app.network.OddsViewHelper

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.tt.tosport.R

import java.util.ArrayList

class AutoImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    
    companion object {
        /**
         * Shared by every AutoImageView; while true, loadImage queues its work instead of running
         * it.
         */
        @Volatile private var deferLoads = false
        private val mainHandler = Handler(Looper.getMainLooper())
        private val pendingLoads = ArrayDeque<Runnable>()
        private const val NULL_IMAGE_KEY = "__null__"

        /**
         * Makes deferral end on its own even if endDeferLoads is never called.
         */
        private val safetyResume = Runnable { endDeferLoads() }

        fun beginDeferLoads(maxMs: Long = 1500L) {
            deferLoads = true
            // A repeated call restarts the timer: begin at 0 ms and again at 1000 ms with the
            // default timeout, and loads resume at 2500 ms.
            mainHandler.removeCallbacks(safetyResume)
            mainHandler.postDelayed(safetyResume, maxMs)
        }

        fun endDeferLoads() {
            mainHandler.removeCallbacks(safetyResume)
            deferLoads = false
            if (pendingLoads.isEmpty()) return
            // The queue is copied and cleared before posting, and each task is posted rather than
            // run, so all of them run later on the main thread.
            val snapshot = ArrayList(pendingLoads)
            pendingLoads.clear()
            snapshot.forEach { mainHandler.post(it) }
        }
    }
    
    /**
     * 加载图片，同时记录 URL 用于去重检测
     */
    fun loadImage(
        image: Any?,
        requestOptions: RequestOptions? = null,
        defaultRes: Int = OddsViewHelper.defaultTeamIcon(AppConfig.currentSportType),
        width: Int = SIZE_ORIGINAL,
        height: Int = SIZE_ORIGINAL,
    ) {
        // A null image maps to a fixed key, so a second null call also returns early.
        val newKey = image?.toString() ?: NULL_IMAGE_KEY
        val oldKey = getTag(R.id.tag_image_url) as? String
        if (newKey == oldKey) return
        
        if (image == null) {
            // Clears any Glide request still attached to this view before showing the default
            // image.
            Glide.with(context.applicationContext).clear(this)
            setImageResource(defaultRes)
            setTag(R.id.tag_image_url, NULL_IMAGE_KEY)
            return
        }

        // The request is built now but only started by into() inside loadTask, which may run
        // later.
        val requestBuilder: RequestBuilder<Bitmap> = Glide.with(context)
            .asBitmap()
            .load(image)
            .apply(
                (requestOptions ?: RequestOptions())
                    .error(defaultRes)
                    .placeholder(defaultRes)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .disallowHardwareConfig()
                    .dontAnimate()
                    .override(width, height)
            )

        val loadTask = Runnable {
            val ctx = context
            val act = ctx as? Activity
            if (act != null && (act.isFinishing || act.isDestroyed)) return@Runnable
            // A newer loadImage call has replaced the key in the meantime, so this stale load is
            // dropped.
            if (getTag(R.id.tag_image_url) != newKey) return@Runnable
            val builder = requestBuilder
            builder.into(this)
        }
        // The tag is set before the task runs or is queued, so both the duplicate check and the
        // stale check in loadTask see the new key.
        setTag(R.id.tag_image_url, newKey)
        if (deferLoads) {
            pendingLoads.addLast(loadTask)
        } else {
            loadTask.run()
        }
    }
}
