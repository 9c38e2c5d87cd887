package app.viewmodel.flow

/**
 * Loaded screen state; the flattened lists hold Entity items from the recommend and hot matches.
 */
data class LoadedState(
    val banners: List<app.data.model.response.sport.Banner>,
    val hotMatches: List<app.data.model.response.sport.RecommendMatchEntity>,
    val recommendMatches: List<app.data.model.response.sport.RecommendMatchEntity>,
    val rollMatches: List<app.data.model.response.sport.RecommendMatchEntity>,
    val uList: List<app.data.model.response.sport.LeagueMatchEntity>,
    val dList: List<app.data.model.response.sport.LeagueMatchEntity>,
    val flattenedRecommendMatches: List<app.data.model.response.sport.RecommendMatchEntity.Entity>,
    val flattenedHotMatches: List<app.data.model.response.sport.RecommendMatchEntity.Entity>,
    val contentUpdate: ContentUpdate
) : PlaceholderBase() {
    /**
     * Custom toString prints every list in full, which can be long for large match lists.
     */
    override fun toString(): String =
        "Loaded(banners=$banners, hotMatches=$hotMatches, recommendMatches=$recommendMatches, rollMatches=$rollMatches" +
            ", uList=$uList, dList=$dList, flattenedRecommendMatches=$flattenedRecommendMatches, flattenedHotMatches=$flattenedHotMatches" +
            ", contentUpdate=$contentUpdate)"
}
