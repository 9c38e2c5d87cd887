package com.tt.tosport.ui.home.favorite

/** The favourites filter showing everything the user follows (matches, leagues and teams). */
object FavoriteOverviewSection : FavoriteSection {
    /**
     * A fixed id, so the overview is the same filter whatever the sport or day.
     */
    override fun getStableId(): String = "favorite_overview"

    override fun toString(): String = "FavoriteOverview"
}
