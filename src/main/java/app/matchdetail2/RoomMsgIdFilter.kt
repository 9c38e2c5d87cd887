/*
 * A predicate that is true when a room message's foId is one of the given roomIds.
 */
package app.matchdetail2

import com.tt.tosport.response.GroupChat

internal class RoomMsgIdFilter(
  private val roomIds: Set<String>
) : (GroupChat.RoomMsg) -> Boolean {
  override fun invoke(message: GroupChat.RoomMsg): Boolean = message.foId in roomIds
}
