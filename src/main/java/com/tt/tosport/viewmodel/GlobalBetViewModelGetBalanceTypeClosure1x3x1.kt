/*
 * Wraps OddsResponse.BalanceInfo in a Gson TypeToken so it can be passed as a Type.
 */
package com.tt.tosport.viewmodel

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.OddsResponse

class GlobalBetViewModelGetBalanceTypeClosure1x3x1 : TypeToken<OddsResponse.BalanceInfo>()
