package common

import app.network.AppConfig

/**
 * Whose favourites the favourite stores hold: the logged-in user (by id, or token when the id is
 * blank), otherwise the guest by traveller token.
 */
fun currentFavoriteOwner(): String =
    if (AppConfig.loggedIn) "user:" + AppConfig.userId.ifBlank { AppConfig.token }
    else "guest:" + AppConfig.travellerToken
