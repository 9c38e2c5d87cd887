package com.tt.tosport.ui.home.favorite;

/**
 * Host of the favourite picker: opens the favourite manager.
 */
public interface FavoriteListMarker {
    void dispatchFavoriteManagerClick();
}
