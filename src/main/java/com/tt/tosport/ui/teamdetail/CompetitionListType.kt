/*
 * Gson type token for reading a JSON array into a list of team competitions.
 */
package com.tt.tosport.ui.teamdetail

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.TeamDetailResponse
import java.util.ArrayList

class CompetitionListType : TypeToken<ArrayList<TeamDetailResponse.CompetitionBean>>()
