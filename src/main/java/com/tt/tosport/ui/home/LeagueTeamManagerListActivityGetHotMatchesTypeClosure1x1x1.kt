/*
 * Carries the list-of-hot-league-results type past erasure for Gson's fromJson.
 */
package com.tt.tosport.ui.home

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.MenuHotLeagueResponse

import java.util.ArrayList

class LeagueTeamManagerListActivityGetHotMatchesTypeClosure1x1x1 : TypeToken<ArrayList<MenuHotLeagueResponse.Result>>()
