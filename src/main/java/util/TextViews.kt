package util

import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.tt.tosport.ui.messages.enableSelectableTextPreservingScroll

/** A message body: its links open, and its text can be selected without stopping the page's scroll. */
fun prepareTextView(textView: TextView) {
    textView.enableSelectableTextPreservingScroll()
    // Set last, so links work whatever movement method the selection step leaves.
    textView.movementMethod = LinkMovementMethod.getInstance()
}
