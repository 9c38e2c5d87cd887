/*
 * Lets Room store a list of PlayerStat as a JSON array and read it back; text that Gson cannot
 * parse becomes an empty list.
 */
package com.tt.tosport.helper

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.MessageStream.PlayerStat

class MatchPlayerStatConverter {

    @TypeConverter
    fun fromPlayerStat(playerStat: ArrayList<PlayerStat>): String {
        return Gson().toJson(playerStat)
    }

    @TypeConverter
    fun toPlayerStat(toPlayerStatString: String): ArrayList<PlayerStat> {
        return try {
            // The TypeToken carries the full generic list type, so elements come back as
            // PlayerStat rather than as generic maps.
            Gson().fromJson(
                toPlayerStatString,
                object : TypeToken<ArrayList<PlayerStat>>() {}.type
            )
        } catch (e: JsonSyntaxException) {
            arrayListOf()
        }
    }

}
