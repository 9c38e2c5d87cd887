/*
 * Chooses what a match-event row shows: a player name with a localized fallback, and an event icon
 * picked by an integer type code, loaded from resources and drawn as a bitmap. Both methods work
 * only through itemView and the ImageView passed in, so nothing is kept between binds.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.content.res.Resources
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.tt.tosport.R
import java.util.Locale

class EventIconViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    /**
     * Returns str unchanged unless it is null, empty or the text "null" in any letter case; those
     * three cases fall back to R.string.str_unknown_player. For example "NULL" gives the fallback,
     * while "Nulla" is returned as it is, because only a whole-string match counts.
     */
    fun resolvePlayerName(str : String?): String {
        if (str != null && str.length != 0) {
            val obj = str.toString()
            // Locale.ROOT keeps the lowercase comparison independent of the device language.
            val locale: Locale = Locale.ROOT
            if (!obj.lowercase(locale).equals("null")) {
                return str
            }
        }
        return itemView.resources.getString(R.string.str_unknown_player)
    }

    fun bindEventIcon(view: ImageView, eventType: Int) {
        val holderView = itemView
        // Codes 1, 2, 3, 4, 8, 19, 29 and 31 are tested first, then 14 to 17. Codes 8 and 29 share
        // svg_status_penalty, 16 and 31 share svg_status_penalty_no_goal, and 2 and 19 use mipmap
        // resources. Any other code yields null.
        val iconRes: Number? = if (eventType != 1) {
            if (eventType != 2) {
                if (eventType != 3) {
                    if (eventType != 4) {
                        if (eventType != 8) {
                            if (eventType != 19) {
                                if (eventType != 29) {
                                    if (eventType != 31) {
                                        when (eventType) {
                                            14 -> {
                                                R.drawable.svg_vr
                                            }
                                            15 -> {
                                                R.drawable.svg_status_red_yellow_card
                                            }
                                            16 -> {
                                                R.drawable.svg_status_penalty_no_goal
                                            }
                                            17 -> {
                                                R.drawable.svg_wulong
                                            }
                                            else -> {
                                                null
                                            }
                                        }
                                    } else {
                                        R.drawable.svg_status_penalty_no_goal
                                    }
                                } else {
                                    R.drawable.svg_status_penalty
                                }
                            } else {
                                R.mipmap.home_qk_shangbing
                            }
                        } else {
                            R.drawable.svg_status_penalty
                        }
                    } else {
                        R.drawable.svg_status_red_card
                    }
                } else {
                    R.drawable.svg_status_yellow_card
                }
            } else {
                R.mipmap.home_qk_jiaoqiu
            }
        } else {
            R.drawable.svg_status_goal
        }
        var bitmap : Bitmap? = null
        if (iconRes != null) {
            val resources = holderView.context.resources
            val theme: Resources.Theme = holderView.context.theme
            // The context theme is passed so that theme attributes inside the drawable resolve.
            val drawable = ResourcesCompat.getDrawable(resources, iconRes.toInt(), theme)
            if (drawable != null) {
                // toBitmap rasterizes the drawable at its intrinsic width and height.
                bitmap = drawable.toBitmap()
            }
        }
        // A null bitmap, from an unmapped code or a failed load, clears any icon left from an
        // earlier bind. The view is then set to GONE so it takes no space.
        view.setImageBitmap(bitmap)
        view.setVisibility(if (bitmap != null) View.VISIBLE else View.GONE)
    }
}
