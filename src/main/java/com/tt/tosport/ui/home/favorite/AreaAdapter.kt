package com.tt.tosport.ui.home.favorite

import com.google.gson.annotations.SerializedName

/** The favourite list response in its `data` envelope, as [FavoriteMatchListFetch] reads it first. */
internal class AreaAdapter(@SerializedName("data") val data: HomeFavoriteListResponse? = null) {
    /**
     * Calling the response returns its data, or null when the envelope has none.
     */
    operator fun invoke(): HomeFavoriteListResponse? = data
}
