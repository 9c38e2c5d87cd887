/*
 * Declares one method that animates a TextView's last character, given a tag and a text supplier.
 */
package com.tt.tosport.util

import android.widget.TextView

interface IAnimatorUtils {
    fun fadeAnimationLastCharacter(textView: TextView, tag: String, getText: () -> String)
}
