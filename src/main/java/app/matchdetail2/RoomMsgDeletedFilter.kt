/*
 * A predicate that is true when any one of a room message's id, msgId or chatId appears in
 * deletedIds.
 */
package app.matchdetail2

import com.tt.tosport.response.GroupChat

internal class RoomMsgDeletedFilter(
  private val deletedIds: Set<String?>
) : (GroupChat.RoomMsg) -> Boolean {
  override fun invoke(message: GroupChat.RoomMsg): Boolean =
    message.id in deletedIds || message.msgId in deletedIds || message.chatId in deletedIds
}
