package com.tt.tosport.ui.home.favorite

/** The favourite picker is loading. */
object LoadingState : FavoriteSectionMarker
