/*
 * Lets Room store a list of RankResult.Result as JSON text and read it back, with unparsable text
 * read as an empty list.
 */
package com.tt.tosport.helper

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.RankResult.Result

class MatchRankTypeConverter {

    @TypeConverter
    fun fromRankList(rank: ArrayList<Result>): String {
        return Gson().toJson(rank)
    }

    @TypeConverter
    fun toRankList(toRankString: String): ArrayList<Result> {
        return try {
            Gson().fromJson(
                toRankString, object : TypeToken<ArrayList<Result>>() {
                }.type
            )
        } catch (e: JsonSyntaxException) {
            // Only JsonSyntaxException is caught; other Gson failures still propagate.
            arrayListOf()
        }
    }

}
