package com.tt.tosport.ui.home.favorite

/**
 * One favourite row as a tap hands it on (ClickHandler kind 27): its id.
 */
class FavoriteItem(val id: String?)

/**
 * The favourite list as a tapped row reads it (ClickHandler kind 27): the selection callback.
 */
class FavoriteItemAdapter(val onSelect: (String?) -> Unit)
