/*
 * An option row whose stable id combines the option's kind and id.
 */
package com.tt.tosport.ui.home.favorite

data class OptionItem(
    val data: HomeFavoritePickerOption
) : HomeFavoritePickerItem {
    override val stableId: String = "option:${data.type}:${data.id}"

    override fun toString(): String = "Option(data=$data)"
}
