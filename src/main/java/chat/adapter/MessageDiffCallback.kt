package chat.adapter

import androidx.recyclerview.widget.DiffUtil
import com.tt.tosport.ui.messages.data.MessageItem

/**
 * DiffUtil callback comparing the adapter's current [MessageItem]s with a new list:
 * items are the same when their ids match, contents are the same when the items are equal.
 */
internal class MessageDiffCallback(
    /** Adapter holding the previous list. */
    private val oldState: MessageListAdapter,
    private val newList: List<MessageItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldState.items.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Ids decide whether a row moved or changed, so they must be unique within a list.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldState.items[oldItemPosition].id == newList[newItemPosition].id

    /**
     * Uses MessageItem equality; a changed field makes a rebind, not a move.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldState.items[oldItemPosition] == newList[newItemPosition]
}
