/*
 * Gson type token describing a nullable ArrayList of nullable competition entries.
 */
package com.tt.tosport.ui.player

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.TeamDetailResponse

class PlayerStatisticsFragmentHandleCompetitionsEventTypeClosure : TypeToken<java.util.ArrayList<TeamDetailResponse.CompetitionBean?>?>()
