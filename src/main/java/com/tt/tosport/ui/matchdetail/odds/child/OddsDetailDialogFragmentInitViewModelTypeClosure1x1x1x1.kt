/*
 * Captures the type ArrayList of OddsInfo so Gson can read a JSON array into it.
 */
package com.tt.tosport.ui.matchdetail.odds.child

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.OddsResponse

class OddsDetailDialogFragmentInitViewModelTypeClosure1x1x1x1 internal constructor() :
    TypeToken<ArrayList<OddsResponse.OddsInfo>>() {
}
