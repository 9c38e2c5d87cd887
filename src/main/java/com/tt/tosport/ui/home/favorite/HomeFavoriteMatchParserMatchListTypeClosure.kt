/*
 * Captures the generic list-of-match type so Gson can deserialize match lists.
 */
package com.tt.tosport.ui.home.favorite

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.MatchResponse

class HomeFavoriteMatchParserMatchListTypeClosure :
    TypeToken<List<MatchResponse.MatchVo>>()
