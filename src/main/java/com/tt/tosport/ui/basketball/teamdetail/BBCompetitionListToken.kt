/*
 * Gives Gson the full generic type for decoding a JSON array into competition beans.
 */
package com.tt.tosport.ui.basketball.teamdetail

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.TeamDetailResponse.BBCompetitionBean

class BBCompetitionListToken: TypeToken<ArrayList<BBCompetitionBean>>()
