/*
 * Supplies Gson the full generic type for parsing nullable BBCompetitionBean lists.
 */
package com.tt.tosport.ui.basketball.teamdetail

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.TeamDetailResponse.BBCompetitionBean

class BBCompetitionsTypeToken : TypeToken<ArrayList<BBCompetitionBean?>?>()
