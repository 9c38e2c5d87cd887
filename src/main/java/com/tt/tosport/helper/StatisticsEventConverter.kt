/*
 * Lets Room store a MessageStream.StatisticEvent as JSON text via Gson and rebuild it on read,
 * building a new Gson on each call.
 */
package com.tt.tosport.helper

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.tt.tosport.response.MessageStream.StatisticEvent

class StatisticsEventConverter {

    @TypeConverter
    fun fromStatisticsEvent(statisticEvent: StatisticEvent): String {
        return Gson().toJson(statisticEvent)
    }

    @TypeConverter
    fun toStatisticsEvent(toStatisticsEventString: String): StatisticEvent {
        return Gson().fromJson(toStatisticsEventString, StatisticEvent::class.java)
    }

}
