package com.tt.tosport.ui.home.favorite

/** Loading the favourite matches of [requestKey] failed with [message]. */
data class FavoriteError(val requestKey: String, val generation: Long, val message: String) : FavoriteMarker
