/*
 * Text helpers that build an animation page URL with query parameters, replace bracketed emoji
 * tokens in a SpannableString with images sized to a TextView, wrap a string in brackets, and
 * apply one-second click throttling shared by all callers.
 */
package com.tt.tosport.util

import app.network.AppConfig
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Bitmap
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView
import com.tt.tosport.ui.matchdetail.FaceData
import java.util.regex.Pattern

object StringUtils {
    fun appendAnimationUrlWithParams(animationUrl: String, matchId: String, userId: String): String {
        // Both branches add the same fixed parameters, and userId is added as the final parameter
        // only when it is non-empty.
        return if (userId.isEmpty()) {
            "${animationUrl}?matchId=${matchId}" +
                    "&lang=${AppConfig.defaultLanguage}" +
                    "&appPac=com.livesportai.tosport" +
                    "&versionCode=2.0.4" +
                    "&deviceType=1"
        } else {
            "${animationUrl}?matchId=${matchId}" +
                    "&lang=${AppConfig.defaultLanguage}" +
                    "&appPac=com.livesportai.tosport" +
                    "&versionCode=2.0.4" +
                    "&deviceType=1" +
                    "&userId=${userId}"
        }
    }



    fun getFaceContent(
        context: Context,
        tv: TextView,
        spannableString: SpannableString?
    ): SpannableString? {
        val r = context.resources
        // Matches '[' followed by one or more CJK ideographs or word characters and then ']'.
        // Tokens that are missing from FACE_STATIC_MAP stay as plain text.
        val compile = Pattern.compile("\\[([\u4e00-\u9fa5\\w])+\\]")
        // A null input is returned as-is without matching.
        val matcher = compile.matcher(spannableString ?: return null)
        while (matcher.find()) {
            val tempText = matcher.group()
            val start = matcher.start()
            val resourceId = FaceData.FACE_STATIC_MAP.get(tempText)
            if (resourceId != null) {
                val textSize = ((tv.getTextSize())).toInt()


                // Icons are square and 1.3 times the text size, using integer arithmetic, so 40 px
                // text gives 52 px and 15 px gives 19 px.
                val aa = textSize * 13 / 10
                val bitmap =
                    BitmapFactory.decodeResource(r, resourceId)
                val bitmapScaled = Bitmap.createScaledBitmap(
                    bitmap,
                    aa,
                    (aa),
                    true
                )
                val imageSpan = ImageSpan(context, bitmapScaled)
                // The span is set on the caller's own object, so the input is changed in place and
                // the same instance is returned.
                spannableString?.setSpan(
                    imageSpan,
                    start,
                    start + tempText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannableString

    }

    fun prependAndAppendSquareBracket(string: String): String {
        return "[" + string + "]"
    }
    private var LAST_CLICK_TIME: Long = 0
    private const val MIN_CLICK_INTERVAL: Int = 1000

    /**
     * LAST_CLICK_TIME is updated on every call, including rejected ones, so rapid taps keep
     * extending the block. For calls at uptime 5000, 5800 and 6900 ms, the last two see gaps of
     * 800 and 1100 and return false and then true.
     */
    fun onSingleClick(): Boolean {
        val time = SystemClock.uptimeMillis()
        val timeInterval = time - LAST_CLICK_TIME
        LAST_CLICK_TIME = time
        return timeInterval > MIN_CLICK_INTERVAL
    }

}
