/*
 * Gives Gson the full generic type ArrayList<HotMatchResponse.Result>, which type erasure would
 * otherwise lose when parsing JSON.
 */
package com.tt.tosport.viewmodel

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.HotMatchResponse

import java.util.ArrayList

class GlobalBetViewModelFetchAllApisTypeHotsClosure1x1 : TypeToken<ArrayList<HotMatchResponse.Result>>()
