/*
 * Captures the generic type ArrayList<MatchResponse.MatchVo> so Gson can deserialize a match list.
 */
package com.tt.tosport.util

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.MatchResponse

class SSEMatchUtilsParseMatchesTypeClosure internal constructor() :
    TypeToken<ArrayList<MatchResponse.MatchVo>>()
