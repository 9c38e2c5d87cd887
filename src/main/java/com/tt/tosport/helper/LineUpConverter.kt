/*
 * Lets Room store a LineUp.LineUpData as JSON text via Gson and rebuild it on read.
 */
package com.tt.tosport.helper

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.tt.tosport.response.LineUp

class LineUpConverter {

    @TypeConverter
    fun fromLineUp(lineup: LineUp.LineUpData): String {
        return Gson().toJson(lineup)
    }

    @TypeConverter
    fun toLineUp(toLineup: String): LineUp.LineUpData {
        // Malformed JSON is not caught here and throws.
        return Gson().fromJson(toLineup, LineUp.LineUpData::class.java)
    }

}
