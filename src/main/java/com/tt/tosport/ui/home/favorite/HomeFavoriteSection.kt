package com.tt.tosport.ui.home.favorite

/** Which filter of the home favourites applies: the favourite tabs or a search result. */
enum class HomeFavoriteSection { FAVORITES, SEARCH_RESULT }
