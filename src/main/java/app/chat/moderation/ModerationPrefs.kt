package app.chat.moderation

import android.content.Context
import android.content.SharedPreferences
import app.network.ReviewStore
import app.util.copyToSet

internal class ModerationPrefs(context: Context) {
   private val prefs: SharedPreferences = context.getSharedPreferences("chat_moderation", 0)
   private val database: ReviewStore = ReviewStore.getInstance(context)

   /**
    * The set is copied before storing, so later changes to the caller's set do not reach the saved
    * preferences.
    */
   fun saveBlockedUsers(userId: String, ids: Set<String>) {
      this.prefs.edit().putStringSet("blocked_users_${userId}", ids.copyToSet()).apply()
   }

   companion object {
      const val DEFAULT_MODE = 0
   }
}
