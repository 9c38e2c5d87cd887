/*
 * Binds the favorite picker's mixed list of section headers and option rows into a RecyclerView.
 * As a ListAdapter it diffs each submitted list with HomeFavoritePickerDiff. Stable ids come from
 * each item's stableId string. getItemViewType maps the item's sealed subtype to a view type, and
 * onCreateViewHolder inflates the matching binding and passes the holder the click callback given
 * to the constructor. onBindViewHolder fills the views and sends taps back through that callback,
 * with the header's section or the bound option.
 */
package com.tt.tosport.ui.home.favorite

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemHomeFavoritePickerHeaderBinding
import com.tt.tosport.databinding.ItemHomeFavoritePickerOptionBinding

class HomeFavoritePickerAdapter(
    private val onHeaderClick: (FilterType) -> Unit,
    private val onOptionClick: (HomeFavoritePickerOption) -> Unit
) : ListAdapter<HomeFavoritePickerItem, androidx.recyclerview.widget.RecyclerView.ViewHolder>(HomeFavoritePickerDiff) {

    init {
        setHasStableIds(true)
    }

    /**
     * The id is the Int hash of stableId widened to Long. Equal stableIds across list updates
     * therefore give equal ids, so RecyclerView keeps row identity and animations.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).stableId.hashCode().toLong()
    }

    /**
     * No else branch is needed because HomeFavoritePickerItem is sealed, so adding a new subtype
     * forces a branch here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is HeaderItem -> VIEW_TYPE_HEADER
        is OptionItem -> VIEW_TYPE_OPTION
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PickerHeaderViewHolder -> {
                // The cast holds because the holder was created from getItemViewType for this same
                // position.
                val item = getItem(position) as HeaderItem
                with(holder.binding) {
                    // Only the MATCH header shows a count, and a null matchCount is shown as 0.
                    when (item.section) {
                        FilterType.MATCH -> {
                            ivPickerHeaderIcon.setImageResource(R.drawable.home_cb_wdss)
                            tvPickerHeaderName.setText(R.string.my_matches)
                            // Visibility is set in every branch because recycled holders can move
                            // between headers of different sections.
                            tvPickerHeaderMatchCount.isVisible = true
                            tvPickerHeaderMatchCount.text =
                                holder.itemView.context.getString(
                                    R.string.match_count,
                                    item.matchCount ?: 0
                                )
                        }

                        FilterType.LEAGUE -> {
                            ivPickerHeaderIcon.setImageResource(R.mipmap.home_cb_ls)
                            tvPickerHeaderName.setText(R.string.str_my_league)
                            tvPickerHeaderMatchCount.isVisible = false
                        }

                        FilterType.TEAM -> {
                            ivPickerHeaderIcon.setImageResource(R.mipmap.home_cb_qd)
                            tvPickerHeaderName.setText(R.string.str_my_team)
                            tvPickerHeaderMatchCount.isVisible = false
                        }
                    }
                    // A new listener is set on each bind, replacing the one left from the holder's
                    // previous item.
                    containerPickerHeader.setOnClickListener { holder.onClick(item.section) }
                }
            }

            is OptionViewHolder -> {
                val item = getItem(position) as OptionItem
                val option = item.data
                with(holder.binding) {
                    // The region prefix is used only for a LEAGUE option whose regionName is
                    // non-null and not blank. For example, regionName "England" and name "Premier
                    // League" give the prefix "England: " of length 9, so the white_50 span runs
                    // from index 9 to the end and colors only the league name. Every other case
                    // shows the plain name.
                    tvPickerOptionName.text = option.regionName?.takeIf { !it.isBlank() }
                        ?.let { regionName ->
                            if (option.type == PickerItemKind.LEAGUE) {
                                val prefix = "$regionName: "
                                SpannableStringBuilder(prefix).apply {
                                    append(option.name)
                                    setSpan(
                                        ForegroundColorSpan(
                                            ContextCompat.getColor(
                                                holder.itemView.context,
                                                R.color.white_50
                                            )
                                        ),
                                        prefix.length,
                                        length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            } else {
                                option.name
                            }
                        }
                        ?: option.name
                    // The count is always shown, even when it is 0.
                    tvPickerOptionMatchCount.text = option.matchCount.toString()
                    // LEAGUE options get the league icon and every other kind gets the team icon.
                    // The same drawable is also the error image, so a logo that fails to load
                    // falls back to it.
                    val placeholder =
                        if (option.type == PickerItemKind.LEAGUE) R.mipmap.icon_default_league else R.mipmap.icon_default_team

                    com.bumptech.glide.Glide.with(ivPickerOptionLogo)
                        .load(option.logo)
                        .placeholder(placeholder)
                        .error(placeholder)
                        .into(ivPickerOptionLogo)
                    containerPickerOption.setOnClickListener { holder.onClick(option) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Any view type other than the header type creates an option holder.
            VIEW_TYPE_HEADER -> PickerHeaderViewHolder(
                ItemHomeFavoritePickerHeaderBinding.inflate(inflater, parent, false),
                onHeaderClick
            )
            else -> OptionViewHolder(
                ItemHomeFavoritePickerOptionBinding.inflate(inflater, parent, false),
                onOptionClick
            )
        }
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_OPTION = 2
    }
}
