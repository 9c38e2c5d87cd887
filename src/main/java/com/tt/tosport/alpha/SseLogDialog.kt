/*
 * Shows SseLogger's entries in a bottom sheet with a header row (close, Copy, Clear), a summary
 * text and a RecyclerView list, all built in code by onCreateView. refreshLog does nothing until
 * onCreateView has created the adapter. onViewCreated subscribes refreshLog to
 * SseLogger.lastUpdate for the view's lifetime and paints once. Each refresh copies the entries
 * under SseLogger.lock, rewrites the summary and submits the copy to the adapter. onStart sizes
 * the sheet to 90% of the screen height and opens it expanded.
 */
package com.tt.tosport.alpha

import app.debugtools.LogAdapter
import app.debugtools.RecordDiffCallback
import app.debugtools.SseLogger

import androidx.core.content.ContextCompat

import com.tt.tosport.R

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale


/**
 * Bottom sheet listing the entries of [SseLogger] with a summary header.
 */
class SseLogDialog : BottomSheetDialogFragment() {

    private lateinit var summaryText: android.widget.TextView
    lateinit var list: RecyclerView
    private lateinit var adapter: LogAdapter

    /**
     * Works from a copy of SseLogger.entries taken under SseLogger.lock, so the rendering below
     * uses a stable list outside the lock; it returns early before onCreateView has created the
     * adapter.
     */
    fun refreshLog() {
        if (!this::adapter.isInitialized) return
        val snapshot = synchronized(SseLogger.lock) { SseLogger.entries.toList() }
        // Summary header; the latest HEARTBEAT is found by scanning from the end.
        summaryText.text = if (snapshot.isEmpty()) {
            "entries=0/400   latest 400 records only\nwaiting for SSE..."
        } else {
            val last = snapshot.last()
            // asReversed is a view, so the search starts at the newest entry without copying; it
            // is null when no HEARTBEAT exists, which drops the heartbeat line.
            val lastHeartbeat = snapshot.asReversed().firstOrNull { it.type == "HEARTBEAT" }
            buildString {
                // The 400 figures are literal text. Example: three entries ending in a HEARTBEAT
                // with a blank matchId give two lines, the entries line and the heartbeat line.
                append("entries=").append(snapshot.size).append("/400   latest 400 records only   last=")
                append(last.type).append(" @ ").append(formatTime(last.timeMs))
                val matchId = last.matchId
                if (matchId.isNotBlank()) {
                    append("\nmatchId=").append(matchId)
                }
                if (lastHeartbeat != null) {
                    append("\nheartbeat=").append(lastHeartbeat.count)
                    append("   latest=").append(formatTime(lastHeartbeat.timeMs))
                }
            }
        }
        adapter.submitList(snapshot) {
            // Keep the newest entry in view once the list is applied.
            if (snapshot.isNotEmpty()) list.scrollToPosition(snapshot.size - 1)
        }
    }

    companion object {
        /**
         * SimpleDateFormat is not thread-safe, so formatTime serializes on this one shared
         * instance; Locale.US keeps the digits ASCII.
         */
        private val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)
        val diffCallback = RecordDiffCallback(1)
        fun formatTime(timeMs: Long): String {
            return synchronized(timeFormat) { timeFormat.format(Date(timeMs)) }
        }
    }

    /**
     * Converts dp to pixels, truncating; at density 2.75, dp(10) is 27.
     */
    fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    private fun createButton(label: String, clickListener: Function0<Unit>): Button {
        return Button(requireContext()).apply {
            text = label
            // Zeroing the minimums lets the 36dp height and small padding take effect instead of
            // the theme's default button size.
            minHeight = 0
            minWidth = 0
            setPadding(dp(10), 0, dp(10), 0)
            setTextColor(Color.BLACK)
            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorMain))
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                dp(36)
            )
            setOnClickListener { clickListener.invoke() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(R.drawable.bg_debug_log_bottom_sheet)
            clipToOutline = true
        }

        // Header row
        val header = LinearLayout(requireContext()).apply {
            gravity = android.view.Gravity.CENTER_VERTICAL
            orientation = LinearLayout.HORIZONTAL
            setPadding(dp(12), 0, dp(12), 0)
            setBackgroundColor(ContextCompat.getColor(context, R.color.colorCard1))
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dp(52)
            )
        }

        val closeButton = TextView(requireContext()).apply {
            text = "×"
            textSize = 24f
            gravity = android.view.Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.white))
            layoutParams = LinearLayout.LayoutParams(dp(40), LinearLayout.LayoutParams.MATCH_PARENT)
            setOnClickListener { dismiss() }
        }

        val title = TextView(requireContext()).apply {
            text = "SSE Logs"
            textSize = 17f
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(ContextCompat.getColor(context, R.color.white))
            // Zero width with weight 1 lets the title take the free space and pushes Copy and
            // Clear to the right edge.
            layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
        }

        val copyButton = createButton("Copy") {
            val sb = StringBuilder()
            sb.appendLine("---- SSE Logs ----")
            // The lock is held for the whole walk because asReversed is a live view over
            // SseLogger.entries, not a copy.
            synchronized(SseLogger.lock) {
                val snapshot = SseLogger.entries.asReversed()
                // Newest first, numbered down from the size: with three entries the lines read #3,
                // #2, #1, so each number matches the entry's place counted from the oldest.
                snapshot.forEachIndexed { index, entry ->
                    sb.appendLine("#${snapshot.size - index} ${formatTime(entry.timeMs)} [${entry.type}] ${entry.summary}")
                    sb.appendLine(entry.formatted)
                    sb.appendLine("----------------------------------")
                }
            }
            val clipboard = requireContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText("SSE Logs", sb.toString()))
            Toast.makeText(requireContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show()
        }

        val clearButton = createButton("Clear") {
            // No refresh here; the list redraws only when refreshLog next runs.
            SseLogger.clear()
        }

        clearButton.layoutParams = (clearButton.layoutParams as LinearLayout.LayoutParams).apply { marginStart = dp(8) }

        header.addView(closeButton)
        header.addView(title)
        header.addView(copyButton)
        header.addView(clearButton)

        summaryText = android.widget.TextView(requireContext()).apply {
            setPadding(dp(16), dp(10), dp(16), dp(8))
            textSize = 12f
            setTextColor(ContextCompat.getColor(context, R.color.white_70))
        }

        adapter = LogAdapter(this)
        list = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = this@SseLogDialog.adapter
            setHasFixedSize(false)
            // With no item animator, each submitted list appears without change animations.
            itemAnimator = null
            // Zero height with weight 1 gives the list all the height left below the header and
            // summary.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                1f
            )
        }

        root.addView(header)
        root.addView(summaryText)
        root.addView(list)
        return root
    }

    /**
     * Detaches the adapter, which was constructed with this dialog, from the RecyclerView before
     * the view goes away.
     */
    override fun onDestroyView() {
        if (this::list.isInitialized) {
            list.adapter = null
        }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as? BottomSheetDialog ?: return
        val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        // 90% of the screen height; for example, a screen 2000 px tall gives 1800 px.
        bottomSheet.layoutParams.height = (resources.displayMetrics.heightPixels * 0.9f).toInt()
        // Transparent so that only the root's own background drawable shows.
        bottomSheet.setBackgroundResource(android.R.color.transparent)
        BottomSheetBehavior.from(bottomSheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, a drag down hides the sheet rather than stopping at the
            // collapsed height.
            skipCollapsed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so updates stop reaching refreshLog once the view is
        // destroyed.
        SseLogger.lastUpdate.observe(viewLifecycleOwner) { refreshLog() }
        // Initial paint (entries may exist before the dialog was opened).
        refreshLog()
    }
}
