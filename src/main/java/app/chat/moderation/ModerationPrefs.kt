/*
 * Saves each user's blocked ids in the "chat_moderation" SharedPreferences file under a key built
 * from that user's id, so different accounts on one device keep separate sets.
 */
package app.chat.moderation

import android.content.Context
import android.content.SharedPreferences
import app.network.ReviewStore

class ModerationPrefs(context: Context) {
   private val prefs: SharedPreferences = context.getSharedPreferences("chat_moderation", 0)
   private val database: ReviewStore = ReviewStore.getInstance(context)

   fun saveBlockedUsers(userId: String, ids: Set<String>) {
      // The set is copied into a HashSet before storing, and apply writes it asynchronously.
      this.prefs.edit().putStringSet("blocked_users_${userId}", ids.toHashSet()).apply()
   }

   /** The users [userId] has blocked, as last saved. */
   fun getBlockedUids(userId: String): Set<String> =
      prefs.getStringSet("blocked_users_${userId}", null)?.toSet().orEmpty()

   companion object {
      const val DEFAULT_MODE = 0
   }
}
