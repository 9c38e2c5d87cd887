/*
 * Caches match lists in the MMKV store "match_store" as Gson JSON. Each match is kept under its
 * own id key, and each position keeps its ordered id list. Reading resolves the ids back to
 * matches, so a match shared by several positions is stored once and the latest save wins.
 */
package com.tt.tosport.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.tt.tosport.response.MatchResponse

object MatchMMKVStore {
    private val mmkv = MMKV.mmkvWithID("match_store")
    private val gson = Gson()

    /**
     * 保存赛事信息列表
     * @param position 赛事位置
     * @param list 赛事列表
     */
    fun saveMatchList(position: String, list: List<MatchResponse.MatchVo>) {
        // 保存赛事ID列表
        val matchIds = list.mapNotNull { match ->
            match.matchId?.let { matchId ->
                // 保存具体赛事信息
                mmkv.encode("match_$matchId", gson.toJson(match))
                matchId
            }
        }
        mmkv.encode("match_ids_$position", gson.toJson(matchIds))
    }

    /**
     * 获取指定位置的赛事信息列表
     * @param position 赛事位置
     * @return 赛事信息列表，如果不存在则返回 null
     */
    fun getMatchList(position: String): List<MatchResponse.MatchVo>? {
        // 获取赛事ID列表
        val matchIdsJson = mmkv.decodeString("match_ids_$position") ?: return null
        val type = object : TypeToken<List<String>>() {}.type
        val matchIds = gson.fromJson<List<String>>(matchIdsJson, type)

        // 根据ID列表获取具体赛事信息
        return matchIds.mapNotNull { matchId ->
            mmkv.decodeString("match_$matchId")?.let { matchJson ->
                gson.fromJson(matchJson, MatchResponse.MatchVo::class.java)!!
            }
        }
    }

    /**
     * 清除所有数据
     */
    fun clearAll() {
        mmkv.clearAll()
    }
}
