/*
 * Builds text whose last character is drawn either invisible or fully opaque, using a
 * CharacterStyle that sets the paint alpha. A hidden character still takes up its width, so
 * switching between the two results keeps the text from shifting. Each call wraps a new builder
 * around the given String, so neither call changes an earlier result.
 */
package com.tt.tosport.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.CharacterStyle

object SpannableUtils {
    fun hideLastCharacter(text: String): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(text)

// 隐藏最后一个字符的样式
        val hideSpan = object : CharacterStyle() {
            override fun updateDrawState(tp: TextPaint) {
                tp.alpha = 0 // 将字符的透明度设置为 0
            }
        }

// 应用样式到最后一个字符
        val endIndex = spannableStringBuilder.length
        // The span covers only [length-1, length), so the text must be non-empty; with no
        // characters the start would be -1, which setSpan rejects.
        spannableStringBuilder.setSpan(
            hideSpan,
            endIndex - 1,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }


    fun showLastCharacter(text: String): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(text)
        val endIndex = spannableStringBuilder.length
        val showSpan =
            object : CharacterStyle() {
                override fun updateDrawState(tp: TextPaint) {
                    tp.alpha = 255 // 将最后一个字符的透明度设置为完全不透明
                }
            }
        spannableStringBuilder.setSpan(showSpan, endIndex - 1, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableStringBuilder
    }
}
