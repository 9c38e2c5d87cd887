package com.tt.tosport.ui.matchdetail.odds.child

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.OddsResponse
import java.util.ArrayList

/** Gson 解析 OddsResult 列表用的类型。 */
class BaseOddsChildFragmentInitViewModelTypeClosure1x1x1x1 :
    TypeToken<ArrayList<OddsResponse.OddsResult>>()
