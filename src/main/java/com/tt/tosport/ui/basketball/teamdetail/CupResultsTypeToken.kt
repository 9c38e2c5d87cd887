/*
 * Supplies Gson the full generic type for parsing CupResult lists.
 */
package com.tt.tosport.ui.basketball.teamdetail

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.LeaguePointsResponse.CupResult

class CupResultsTypeToken : TypeToken<ArrayList<CupResult>>() {
}
