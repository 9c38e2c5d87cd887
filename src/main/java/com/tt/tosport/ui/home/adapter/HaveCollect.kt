package com.tt.tosport.ui.home.adapter

import app.network.AppConfig
import com.tt.tosport.ui.home.favorite.FavoriteEntityStore

/** Whether the user follows any league or team of the current sport (the favourite store's ids). */
internal fun AppConfig.isHaveCollect(): Boolean = FavoriteEntityStore.hasFavorites(currentSportType.ballType)
