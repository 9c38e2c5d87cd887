/*
 * Lets Room store an ArrayList<String> as JSON array text and read it back, giving an empty list
 * when parsing fails.
 */
package com.tt.tosport.helper

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

class LineUpTypeConverter {

    @TypeConverter
    fun fromTeam(team: ArrayList<String>): String {
        return Gson().toJson(team)
    }

    @TypeConverter
    fun toTeam(toTeamString: String): ArrayList<String> {
        return try {
            // The anonymous TypeToken subclass keeps the String element type that erasure would
            // drop.
            Gson().fromJson(
                toTeamString, object : TypeToken<ArrayList<String>>() {
                }.type
            )
        } catch (e: JsonSyntaxException) {
            arrayListOf()
        }
    }

}
