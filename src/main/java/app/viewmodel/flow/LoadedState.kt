/*
 * Immutable home-screen snapshot: banners, hot, recommend and roll matches, the uList and dList
 * lists, both flattened match lists and the content update type. Being a data class, equality,
 * hashing and copy cover all nine properties.
 */
package app.viewmodel.flow

/**
 * Loaded home state; the flattened lists hold the matches of the recommend and hot results.
 */
data class LoadedState(
    val banners: List<com.tt.tosport.response.MatchResponse.MatchVo>,
    val hotMatches: List<com.tt.tosport.response.HotMatchResponse.Result>,
    val recommendMatches: List<com.tt.tosport.response.RecommendMatchResponse.Result>,
    val rollMatches: List<com.tt.tosport.response.MatchResponse.MatchVo>,
    val uList: List<com.tt.tosport.response.HotMatchResponse.Result>,
    val dList: List<com.tt.tosport.response.HotMatchResponse.Result>,
    val flattenedRecommendMatches: List<com.tt.tosport.response.MatchResponse.MatchVo>,
    val flattenedHotMatches: List<com.tt.tosport.response.MatchResponse.MatchVo>,
    val contentUpdate: ContentUpdateType
) : PlaceholderBase() {
    /**
     * Prints as Loaded(...) instead of the generated LoadedState(...), listing every property in
     * declaration order.
     */
    override fun toString(): String =
        "Loaded(banners=$banners, hotMatches=$hotMatches, recommendMatches=$recommendMatches, rollMatches=$rollMatches" +
            ", uList=$uList, dList=$dList, flattenedRecommendMatches=$flattenedRecommendMatches, flattenedHotMatches=$flattenedHotMatches" +
            ", contentUpdate=$contentUpdate)"
}
