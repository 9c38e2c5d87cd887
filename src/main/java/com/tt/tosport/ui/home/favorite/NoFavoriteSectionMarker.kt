package com.tt.tosport.ui.home.favorite

/** The favourite picker has not been loaded yet. */
object NoFavoriteSectionMarker : FavoriteSectionMarker
