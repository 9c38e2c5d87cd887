/*
 * Carries the list-of-by-area-league-results type past erasure so Gson can build that list.
 */
package com.tt.tosport.ui.home

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.QueryLeagueByCountryResponse

import java.util.ArrayList

class LeagueTeamManagerListActivityInitResponseListenerTypeClosure2x1x1 : TypeToken<ArrayList<QueryLeagueByCountryResponse.Result>>()
