/*
 * Lets Room store a MessageStream.ResponseTeamMatch as JSON text via Gson and rebuild it on read.
 */
package com.tt.tosport.helper

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.tt.tosport.response.MessageStream.ResponseTeamMatch

class MatchHistoryObjConverter {

    @TypeConverter
    fun fromMatchHistory(obj: ResponseTeamMatch): String {
        return Gson().toJson(obj)
    }

    @TypeConverter
    fun toMatchHistory(json: String): ResponseTeamMatch {
        // Malformed JSON is not caught here and throws.
        return Gson().fromJson(json, ResponseTeamMatch::class.java)
    }

}
