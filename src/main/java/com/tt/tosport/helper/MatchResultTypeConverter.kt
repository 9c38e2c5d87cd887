/*
 * Lets Room store a list of MatchResult.GameModel as JSON text and rebuild it, returning an empty
 * list for malformed JSON.
 */
package com.tt.tosport.helper

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.MatchResult.GameModel

class MatchResultTypeConverter {

    @TypeConverter
    fun fromGameResultModel(gameResultModels: ArrayList<GameModel>): String {
        return Gson().toJson(gameResultModels)
    }

    @TypeConverter
    fun toGameResultModel(toGameResultModelString: String): ArrayList<GameModel> {
        return try {
            // A TypeToken subclass supplies the generic list type, which a class literal would
            // lose to erasure.
            Gson().fromJson(
                toGameResultModelString,
                object : TypeToken<ArrayList<GameModel>>() {
                }.type
            )
        } catch (e: JsonSyntaxException) {
            arrayListOf()
        }
    }

}
