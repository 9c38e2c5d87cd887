package com.tt.tosport.ui.home.favorite

import androidx.recyclerview.widget.DiffUtil

/** Kind of a picker option. */
enum class PickerItemKind { LEAGUE, TEAM }

/** The picker's option kind under the name the hub lambdas use. */
typealias HomeFavoritePickerType = PickerItemKind

/** Header click of the favourite picker. */
typealias PickerClickHandler = (FilterType) -> Unit

/** The picker rows' diff (by stableId, then equality). */
@Suppress("UNCHECKED_CAST")
internal val HomeFavoritePickerDiff: DiffUtil.ItemCallback<HomeFavoritePickerItem> =
    FavoriteItemDiffCallback.pickerItemCallback as DiffUtil.ItemCallback<HomeFavoritePickerItem>
