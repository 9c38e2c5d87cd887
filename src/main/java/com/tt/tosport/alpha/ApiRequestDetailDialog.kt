/*
 * Shows one logged API request as a plain-text alert and lets the user copy its response body to
 * the clipboard. The record is written as JSON into the fragment's arguments when the dialog is
 * built, and parsed back lazily on first use. Because of this, the dialog the fragment manager
 * rebuilds after recreation reads its record from the saved arguments rather than from a field.
 */
package com.tt.tosport.alpha

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.debugtools.RequestLogCache
import com.google.gson.Gson

/**
 * One request of the request log in full (shown from [ApiRequestLogDialog]); the button copies the
 * response body.
 */
class ApiRequestDetailDialog(record: ApiRequestRecord? = null) : DialogFragment() {

    /**
     * Storing the record in the arguments bundle lets the fragment manager save and restore it
     * along with the fragment.
     */
    init {
        arguments = bundleOf("record" to Gson().toJson(record))
    }

    /** The record, read back from the arguments, so a restored dialog has it too. */
    private val record: ApiRequestRecord by lazy { Gson().fromJson(requireArguments().getString("record"), ApiRequestRecord::class.java) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val text = buildString {
            appendLine("${record.method} ${record.url}")
            // A missing HTTP code prints as "-", so the line keeps its shape for requests that got
            // no response.
            appendLine("状态 ${record.status} · HTTP ${record.httpCode ?: "-"} · ${record.durationMs}毫秒")
            appendLine("请求时间 ${RequestLogCache.formatTime(record.requestTimeMs)}")
            record.errorMessage?.let { appendLine("错误 $it") }
            appendLine()
            appendLine("请求 ${record.requestContentType.orEmpty()}")
            appendLine(record.requestBody ?: "<空>")
            appendLine()
            appendLine("响应 ${record.responseContentType.orEmpty()}")
            // append rather than appendLine, so the text ends exactly with the response body; the
            // recreation test checks that end.
            append(record.responseBody ?: "<空>")
        }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(record.path)
            .setMessage(text)
            .setPositiveButton("复制响应") { _, _ ->
                val clipboard = requireContext().getSystemService(ClipboardManager::class.java)
                // A missing body copies the same placeholder the message shows.
                clipboard.setPrimaryClip(ClipData.newPlainText("api_log", record.responseBody ?: "<空>"))
            }
            .setNegativeButton("关闭", null)
            .create()
        // The buttons exist only once the dialog is shown, so their text colour is changed in the
        // show listener.
        dialog.setOnShowListener { ApiRequestLogDialog.forceButtonTextBlack(dialog) }
        return dialog
    }
}
