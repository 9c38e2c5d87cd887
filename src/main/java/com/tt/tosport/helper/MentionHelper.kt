package com.tt.tosport.helper

import android.text.Editable
import android.text.Spannable
import android.widget.EditText

import com.tt.tosport.ui.matchdetail.GroupChatFragment.MentionSpan

class MentionHelper(private val editText: EditText) {
    /**
     * Insert a mention into the EditText and store userId in a span.
     */
    fun insertMention(userId: String, displayName: String) {
        // Insertion starts at the cursor. The trailing space in mentionText belongs to the mention
        // and is removed with it.
        val editable: Editable = editText.text
        val startIndex = editText.selectionStart
        val mentionText = "@$displayName "

        // Check if mention already exists
        if (hasMention(userId)) return

        // Insert mention text
        editable.insert(startIndex, mentionText)

        // Apply custom span to store user ID
        editable.setSpan(
            MentionSpan(userId),
            startIndex,
            startIndex + mentionText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Remove mention by userId
     */
    fun removeMention(userId: String) {
        val editable: Editable = editText.text
        val spans = editable.getSpans(0, editable.length, MentionSpan::class.java)

        // Filtering first yields a list, so editing the text while looping does not change what
        // gets visited.
        for (span in spans.filter { it.userId == userId }) {
            val start = editable.getSpanStart(span)
            val end = editable.getSpanEnd(span)
            editable.delete(start, end)
            // The span is dropped after its text is deleted, so nothing is left behind.
            editable.removeSpan(span)
        }
    }

    /**
     * Check if a mention exists
     */
    fun hasMention(userId: String): Boolean {
        val editable: Editable = editText.text
        val spans = editable.getSpans(0, editable.length, MentionSpan::class.java)
        return spans.any { it.userId == userId }
    }

    /**
     * Get all mentioned user IDs, or null when there are none
     */
    fun getMentionIds(): List<String>? {
        val editable: Editable = editText.text
        val spans = editable.getSpans(0, editable.length, MentionSpan::class.java)
        // Returns null rather than an empty list, so callers can tell that no mentions exist.
        return if (spans.isEmpty()) null else spans.map { it.userId }
    }

    /** Whether the message mentions the AI assistant. */
    val isEnabled: Boolean get() = hasMention(AI_USER_ID)

    /** Adds the AI mention to the message, or takes it out again. */
    fun toggle() {
        if (isEnabled) removeMention(AI_USER_ID) else insertMention(AI_USER_ID, AI_USER_ID)
    }

    /** The users the message mentions, or null when there are none. */
    fun getSelectedUids(): List<String>? = getMentionIds()

    companion object {
        /** The sender id of the chat's AI assistant. */
        const val AI_USER_ID = "AI"
    }
}
