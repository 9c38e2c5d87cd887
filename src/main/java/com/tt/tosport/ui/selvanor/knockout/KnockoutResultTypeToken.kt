/*
 * Gson type token used to deserialize a LeagueKnockoutResponse.Result.
 */
package com.tt.tosport.ui.selvanor.knockout

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.LeagueKnockoutResponse

class KnockoutResultTypeToken: TypeToken<LeagueKnockoutResponse.Result>()
