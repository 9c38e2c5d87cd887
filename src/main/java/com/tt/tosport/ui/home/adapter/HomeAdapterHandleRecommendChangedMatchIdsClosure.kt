/*
 * Gathers the match ids from every matchVOList in the recommend item into a hash set, skipping
 * null lists and null ids. It then keeps the response ids found in that set, in response order.
 */
package com.tt.tosport.ui.home.adapter

import com.tt.tosport.response.MatchResponse

import kotlinx.coroutines.CoroutineScope

/** Returns the ids in [response] that already appear in the recommend item, without duplicates. */
internal class HomeAdapterHandleRecommendChangedMatchIdsClosure(
    private val recommendItem: HomeItem.Recommend,
    private val response: List<MatchResponse.MatchVo>
) : suspend (CoroutineScope) -> List<String> {
    override suspend fun invoke(scope: CoroutineScope): List<String> {
        val existingMatchIds = recommendItem.data
            .asSequence()
            .flatMap { data -> data.matchVOList?.asSequence().orEmpty() }
            .mapNotNull { it.matchId }
            .toHashSet()
        // The distinct step keeps each id's first position. For example, response ids [a, b, a]
        // with existing {a} give [a].
        return response.mapNotNull { it.matchId }.filter(existingMatchIds::contains).distinct()
    }
}
