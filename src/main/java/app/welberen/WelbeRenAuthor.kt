/*
 * Gson-mapped author record. The counts default to 0 and every other field defaults to null, so
 * absent JSON keys leave those values.
 */
package app.welberen

import com.google.gson.annotations.SerializedName

data class WelbeRenAuthor(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("avatarUrl") val avatarUrl: String? = null,
    @SerializedName("authorType") val authorType: Int? = null,
    @SerializedName("authorTypeText") val authorTypeText: String? = null,
    @SerializedName("intro") val intro: String? = null,
    @SerializedName("hitCount") val hitCount: Int = 0,
    @SerializedName("totalCount") val totalCount: Int = 0,
    @SerializedName("hitRate") val hitRate: Int? = null,
    @SerializedName("bestStreak") val bestStreak: Int = 0,
    @SerializedName("fansCount") val fansCount: Int = 0,
    @SerializedName("recentResults") val recentResults: List<Int>? = null,
) {
    /**
     * authorName and authorId are read-only aliases of name and id. They are computed on each
     * access, so they can never differ from the underlying fields.
     */
    val authorName: String? get() = name
    val authorId: String? get() = id
}
