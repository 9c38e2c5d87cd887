/*
 * Gives Gson the generic type ArrayList<MatchResponse.MatchVo>, which erasure would otherwise lose
 * during parsing.
 */
package com.tt.tosport.viewmodel

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.MatchResponse

import java.util.ArrayList

class GlobalBetViewModelFetchAllApisTypeRollsClosure1x1 : TypeToken<ArrayList<MatchResponse.MatchVo>>()
