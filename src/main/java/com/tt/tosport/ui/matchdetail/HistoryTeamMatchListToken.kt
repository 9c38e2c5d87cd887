/*
 * Gson type token giving the generic list type for history-match deserialization.
 */
package com.tt.tosport.ui.matchdetail

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.HistoryTeamMatch

class HistoryTeamMatchListToken : TypeToken<List<HistoryTeamMatch?>?>()
