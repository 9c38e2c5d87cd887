/*
 * Tells DiffUtil whether two list items are the same entry, compared by id, and whether their
 * contents changed, compared by equals. It handles API request records for kind 0 and SSE log
 * entries for any other kind.
 */
package app.debugtools

import androidx.recyclerview.widget.DiffUtil
import com.tt.tosport.alpha.ApiRequestRecord

/**
 * DiffUtil callback — kind 0 比较 ApiRequestRecord，其他 kind 比较 LogEntry；
 * 条目按 id 判断，内容按 equals 判断
 */
class RecordDiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> (oldItem as ApiRequestRecord).id == (newItem as ApiRequestRecord).id
            else -> (oldItem as SseLogEntry).id == (newItem as SseLogEntry).id
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> (oldItem as ApiRequestRecord) == (newItem as ApiRequestRecord)
            else -> (oldItem as SseLogEntry) == (newItem as SseLogEntry)
        }
    }

    companion object {
        /**
         * Shared kind 0 instance; items of another type passed to a given kind throw
         * ClassCastException.
         */
        @JvmField
        val API_REQUEST_RECORDS = RecordDiffCallback(0)
    }
}
