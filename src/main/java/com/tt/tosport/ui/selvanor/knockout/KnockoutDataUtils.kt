/*
 * Groups knockout matches from the response into the view model's stages and rounds, then merges
 * the two legs of each tie into one entry. The first pass links each match to its season link by
 * matchId, marks child and parent relations, and files the match under a round of its stage,
 * creating that round if it is missing. Pairs of child cup round ids are then taken from the
 * links. The second pass sorts stages and rounds, attaches the away leg to its main leg, drops the
 * away leg from the round, and selects the first stage and first round.
 */
package com.tt.tosport.ui.selvanor.knockout

import com.tt.tosport.response.LeagueKnockoutResponse
import com.tt.tosport.viewmodel.SelvaNorViewModel

object KnockoutDataUtils {
	fun buildRoundData(
			selvaNorViewModel: SelvaNorViewModel,
			result: LeagueKnockoutResponse.Result
	) {
		// Without season links every match gets a null link and a null roundOrder.
		val seasonLinksVOS: ArrayList<LeagueKnockoutResponse.MatchLink> = result.seasonLinksVOS ?: arrayListOf()
		//step1:遍历所有比赛, 附加上每场比赛对应的关联信息
		result.sportsStageData?.forEach { matchVO ->
			//附加比赛关联信息
			matchVO.link = seasonLinksVOS.firstOrNull { it.sportEventsId == matchVO.matchId }
			matchVO.roundOrder = matchVO.link?.roundOrder
			//标记每场比赛有没有子比赛, 比赛的队伍ID, 用来判断两场子比赛属于那场主场, 标记每场比赛有没有父比赛
			matchVO.link?.linkedCupRoundsList?.forEach { linked ->
				if (linked.type == "child") {
					//被指向的才是, 真实的子比赛
					val childMatch = result.sportsStageData?.firstOrNull { it.cupRoundId == linked.id }
					if (childMatch != null) {
						//客场比赛被上级比赛指向
						if (!matchVO.hasChild) {
							matchVO.hasChild = true
						}
						if (matchVO.winnerTeamIds == null) {
							matchVO.winnerTeamIds = ""
						}
						// Starting from an empty string, two children with winners a and b give
						// ",a,b".
						matchVO.winnerTeamIds += "," + linked.winner_id
					}
				} else if (linked.type == "parent") {
					//被指向的才是, 真实的父比赛
					//客场比赛指向其他比赛
					if (!matchVO.hasParent) {
						matchVO.hasParent = result.sportsStageData?.firstOrNull { it.cupRoundId == linked.id } != null
					}
				}
			}
			// A match whose stage is not already in the view model is left out of every round.
			val stage = selvaNorViewModel.stages.firstOrNull { info ->
				return@firstOrNull info.stageId == matchVO.safeStageId
			}
			if (stage != null) {
				//阶段数据/所在阶段加上轮次数据
				val roundInfos = stage.roundInfos ?: arrayListOf()

				var currentRound: LeagueKnockoutResponse.RoundInfo? = roundInfos.firstOrNull { roundInfo -> roundInfo.name == matchVO.roundName && stage.stageId == roundInfo.stageId }
				if (currentRound == null) {
					// A round name missing from roundNameByOrder gets id 99 and uses its own name
					// as its English name.
					val roundNameByOrder = result.roundNameByOrder?.firstOrNull { order -> order.name == matchVO.roundName }
							?: LeagueKnockoutResponse.RoundNameByOrder(99, matchVO.roundName, matchVO.roundName)

					currentRound = LeagueKnockoutResponse.RoundInfo(
							matchVO.roundName,
							roundNameByOrder.nameEN ?: matchVO.roundName,
							roundNameByOrder.id,
							stage.stageId ?: "",
							false
					)
					stage.roundInfos = roundInfos
					roundInfos.add(currentRound)
				}
				currentRound.matches.add(matchVO)
				stage.roundInfos = roundInfos
			}
		}

		//先将比赛关联信息中的ID整理出来
		val saveIdMap: ArrayList<Pair<String, String>> = arrayListOf()
		seasonLinksVOS.forEach { linkInfo ->
			val ids = linkInfo.linkedCupRoundsList
					?.filter { linked -> linked.type == "child" && linked.id != null }
					?.map { it.id }
			// Only the first two child ids of a link form a pair, and any further ones are
			// ignored.
			if (!ids.isNullOrEmpty() && ids.size > 1) {
				saveIdMap.add(Pair(ids[0] ?: "", ids[1] ?: ""))
			}
		}
		//step2: 遍历所有阶段, 阶段数据
		if (selvaNorViewModel.stages.size > 1) {
			selvaNorViewModel.stages.sortBy { it.stageOrder }
		}
		selvaNorViewModel.stages.forEachIndexed { i, stage ->
			val currentData = result.sportsStageData?.toMutableList() ?: arrayListOf()
			//所有阶段下所有轮次
			val roundInfos: MutableList<LeagueKnockoutResponse.RoundInfo> = stage.roundInfos
					?: arrayListOf()
			stage.roundInfos = roundInfos
			if (roundInfos.size > 1) {
				roundInfos.sortBy { it.id }
			}
			//遍历阶段下所有轮次
			roundInfos.forEachIndexed { j, roundInfo ->
				//默认选中第一个
				roundInfo.selected = j == 0

				//遍历当前轮次下所有比赛
				val oldRoundMatches: MutableList<LeagueKnockoutResponse.MatchVo> = roundInfo.matches.toMutableList()
				// The loop walks the unchanged list while removals go to the copy, so the list
				// being iterated is never modified.
				for (match in roundInfo.matches) {
					//客场比赛附加主场比赛附加客场比赛数据(线的另一端的客场比赛)
					val itemPair = saveIdMap.firstOrNull { pair ->
						pair.first == match.cupRoundId || pair.second == match.cupRoundId
					}
					if (itemPair != null) {
						val firstItem = currentData.firstOrNull { it.cupRoundId == itemPair.first }
						val secondItem = currentData.firstOrNull { it.cupRoundId == itemPair.second }
						val firstValue = firstItem?.link?.roundOrder?.toLong() ?: 0L
						val secondValue = secondItem?.link?.roundOrder?.toLong() ?: 0L
						//轮次排序比较小的才是真实的主场比赛
						val mainMatch = if (firstValue > secondValue) {
							secondItem
						} else {
							firstItem
						}
						val cupMatchItem = if (mainMatch == firstItem) secondItem else firstItem

						mainMatch?.cupAwayMatch = cupMatchItem
						oldRoundMatches.remove(cupMatchItem)
						// Removing the pair stops the other leg of the same tie from being paired
						// again.
						saveIdMap.remove(itemPair)
					}
				}
				roundInfo.matches = oldRoundMatches
				//排序同一轮下所有比赛
				if (roundInfo.matches.size > 1) {
					roundInfo.matches.sortBy { it.link?.roundOrder }
				}
			}
			stage.roundInfos?.let {
				if (it.size > 1) {
					it.sortBy { round -> round.id }
				}
			}
			// Only the first stage after sorting is selected.
			stage.selected = i == 0
		}
	}
}
