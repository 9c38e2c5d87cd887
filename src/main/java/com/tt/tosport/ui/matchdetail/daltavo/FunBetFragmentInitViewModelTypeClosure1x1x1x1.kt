package com.tt.tosport.ui.matchdetail.daltavo

import com.google.gson.reflect.TypeToken

/**
 * Concrete subclass that captures the generic type List<DaltaVoInfoResult> so Gson can deserialize
 * lists of results.
 */
class FunBetFragmentInitViewModelTypeClosure1x1x1x1 : TypeToken<List<DaltaVoInfoResult>>()
