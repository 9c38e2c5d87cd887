/*
 * Lets Room store a list of MatchSearch.GameModel as JSON text and read it back, with malformed
 * JSON read as an empty list.
 */
package com.tt.tosport.helper

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.MatchSearch.GameModel

class MatchSearchTypeConverter {

    @TypeConverter
    fun fromGameModel(gameModels: ArrayList<GameModel>): String {
        return Gson().toJson(gameModels)
    }

    @TypeConverter
    fun toGameModel(toGameModelString: String): ArrayList<GameModel> {
        return try {
            Gson().fromJson(
                toGameModelString,
                object : TypeToken<ArrayList<GameModel>>() {
                }.type
            )
        } catch (e: JsonSyntaxException) {
            // An unreadable stored value loads as an empty list instead of throwing.
            arrayListOf()
        }
    }

}
