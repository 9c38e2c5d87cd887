/*
 * Gives Gson the full generic type of a cup result list, which a plain class literal would erase.
 */
package com.tt.tosport.ui.selvanor

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.LeaguePointsResponse

import java.util.ArrayList

class CupPointsTypeToken: TypeToken<ArrayList<LeaguePointsResponse.CupResult>>(){
}
