/*
 * Sends diagnostic messages to Android's Logcat. Plain messages go out at debug level, tagged with
 * a given name or the app's package name. JVM heap figures and bitmap memory sizes go out at error
 * level under the tag "Logger". The object holds no state, and each method computes its figure,
 * logs it and returns nothing.
 */
package com.tt.tosport.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.widget.ImageView

object Logger {
    fun logToFile(fileName: String, message: String) {
        Log.d(fileName, message)
    }

    /**
     * The app's package name is used as the log tag.
     */
    fun logToFile(context: Context, message: String) {
        val fileName = context.packageName
        Log.d(fileName, message)
    }

    fun getMaxMemory() {
        try {
            // Integer division truncates to whole MiB: 268,435,456 bytes logs 256, and anything
            // under 1 MiB logs 0.
            Log.e("Logger", "Max memory = ${Runtime.getRuntime().maxMemory() / (1024 * 1024)}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runtime.freeMemory counts only the unused part of the currently allocated heap
     * (totalMemory), not everything up to maxMemory.
     */
    fun getFreeMemory() {
        try {
            Log.e("Logger", "Free memory = ${Runtime.getRuntime().freeMemory() / (1024 * 1024)}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getTotalMemory() {
        try {
            Log.e("Logger", "Total memory = ${Runtime.getRuntime().totalMemory() / (1024 * 1024)}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns without logging when the view has no drawable or it is not a BitmapDrawable; the
     * size is estimated from dimensions and config rather than read from the bitmap.
     */
    fun getImageViewMemoryUsageInMB(imageView: ImageView) {
        val drawable = imageView.drawable ?: return

        // 检查 drawable 是否为 BitmapDrawable 类型
        val bitmapDrawable = drawable as? BitmapDrawable ?: return

        // 获取 BitmapDrawable 的 Bitmap
        val bitmap = bitmapDrawable.bitmap

        // 计算内存大小
        val width = bitmap.width
        val height = bitmap.height
        // Any config not listed here is counted as 4 bytes per pixel.
        val bytesPerPixel = when (bitmap.config) {
            Bitmap.Config.ARGB_8888 -> 4 // RGBA
            Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
            Bitmap.Config.ALPHA_8 -> 1
            else -> 4 // 默认为 RGBA
        }

        // 内存大小（字节）
        val memoryUsageInBytes = width * height * bytesPerPixel

        // 将字节转换为 MB
        val memoryUsageInMB = memoryUsageInBytes.toDouble() / (1024 * 1024)
        Log.e("Logger", "ImageView = ${memoryUsageInMB}MB")
    }

    /**
     * Sums Bitmap.byteCount over the frames; frames that are not BitmapDrawable add nothing.
     */
    fun getAnimationDrawableMemoryUsage(animationDrawable: AnimationDrawable) {
        var totalMemoryUsage = 0L

        // 获取 AnimationDrawable 中的所有帧
        val frameCount = animationDrawable.numberOfFrames
        for (i in 0 until frameCount) {
            val frame = animationDrawable.getFrame(i)
            if (frame is BitmapDrawable) {
                val bitmap = frame.bitmap
                // 计算每一帧 Bitmap 占用的内存大小
                val bitmapMemorySize = bitmap.byteCount
                totalMemoryUsage += bitmapMemorySize
            }
        }
        // Long division truncates the total to whole MB.
        Log.e("Logger", "Animation = ${totalMemoryUsage / (1024 * 1024)}MB")
    }

}
