/*
 * Subclassing TypeToken keeps the list-of-region-results type at runtime so Gson can build that
 * list.
 */
package com.tt.tosport.ui.home

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.AllCountryRegionResponse

import java.util.ArrayList

class LeagueTeamManagerListActivityGetAllCountryRegionTypeClosure1x1x1 : TypeToken<ArrayList<AllCountryRegionResponse.Result>>()
