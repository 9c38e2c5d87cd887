package com.tt.tosport.ui.matchdetail.daltavo.v2

import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the generic List<NorneVioMarketDto> type at runtime so Gson can
 * deserialize the list.
 */
class NorneVioMarketsRepositoryGetMarketsTypeClosure2x1 : TypeToken<List<NorneVioMarketDto>>()
