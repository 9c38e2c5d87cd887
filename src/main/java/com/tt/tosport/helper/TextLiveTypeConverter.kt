/*
 * Lets Room store a list of MessageStream.TextLive as a JSON array and read it back, falling back
 * to an empty list when parsing fails.
 */
package com.tt.tosport.helper

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.MessageStream.TextLive

class TextLiveTypeConverter {

    @TypeConverter
    fun fromTextLive(textLive: ArrayList<TextLive>): String {
        return Gson().toJson(textLive)
    }

    @TypeConverter
    fun toTextLive(toTextLiveString: String): ArrayList<TextLive> {
        return try {
            Gson().fromJson(
                toTextLiveString,
                object : TypeToken<ArrayList<TextLive>>() {
                }.type
            )
        } catch (e: JsonSyntaxException) {
            // Only JsonSyntaxException is caught; other Gson errors still propagate.
            arrayListOf()
        }
    }

}
