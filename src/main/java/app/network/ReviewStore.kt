/*
 * Reads and writes string values in the private sport_review SharedPreferences file, with one
 * shared instance reachable through the companion.
 */
package app.network

import android.content.Context

/** SharedPreferences 包装器 */
public class ReviewStore(context: Context) {
    private val prefs = context.getSharedPreferences("sport_review", Context.MODE_PRIVATE)

    public fun get(id: String): String = prefs.getString(id, "").toString()
    public fun put(id: String, value: String) { prefs.edit().putString(id, value).apply() }
    /**
     * A missing key with a null default yields the text "null", since toString is called on the
     * nullable result.
     */
    public fun getOrDefault(id: String, default: String?): String = prefs.getString(id, default).toString()
    public fun remove(key: String?) { prefs.edit().remove(key).apply() }

    public companion object : SingletonHolder<ReviewStore, Context>(ContextToReviewStore)
}
