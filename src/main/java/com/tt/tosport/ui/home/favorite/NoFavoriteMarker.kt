package com.tt.tosport.ui.home.favorite

/** No favourite matches requested yet. */
object NoFavoriteMarker : FavoriteMarker
