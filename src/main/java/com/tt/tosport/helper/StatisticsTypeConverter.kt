/*
 * Lets Room store a MessageStream.Statistic as JSON text and rebuild it.
 */
package com.tt.tosport.helper

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.tt.tosport.response.MessageStream.Statistic

class StatisticsTypeConverter {

    @TypeConverter
    fun fromStatistics(statistics: Statistic): String {
        return Gson().toJson(statistics)
    }

    @TypeConverter
    fun toStatistics(toStatisticsString: String): Statistic {
        // There is no catch, so malformed JSON throws out of the read.
        return Gson().fromJson(
            toStatisticsString, Statistic::class.java
        )
    }

}
