/*
 * Gives Gson the full generic type ArrayList<TeamListResult> for deserializing lists.
 */
package com.tt.tosport.ui.basketball.selvanor

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.LeagueInfoResponse
import java.util.ArrayList

class TeamListTypeToken : TypeToken<ArrayList<LeagueInfoResponse.TeamListResult>>()
