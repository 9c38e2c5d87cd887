/*
 * Drives one RecyclerView in one of two modes, fixed by the constructor: a grid of face drawables
 * from avatarList, or a list of CategoryInfo rows, each with a Glide-loaded icon and a check mark
 * taken from selectedCategoryIds. mode is a val, so onCreateViewHolder, onBindViewHolder and
 * getItemCount all branch on the same value, and the holder casts in onBindViewHolder match the
 * holder that was created. Clicks go to listener objects that receive this adapter and the row
 * position.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.entity.FaceEntity
import com.tt.tosport.ui.matchdetail.GroupChatFragment
import com.tt.tosport.ui.profile.redeem.adapter.CategoryInfo
import redeem.CategoryToggleAction
import categorychoose.CategoryViewHolder
import app.basketball.knockout.ActionClickListener
import app.ui.callbacks.DispatchClickListener

class CategorySelectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0: 表情列表模式，1: 分类选择模式
    val mode: Int
    /**
     * Face data for mode 0; the category constructor leaves it as an empty list.
     */
    val avatarList: ArrayList<FaceEntity>
    /**
     * Only the face-grid constructor sets this; in category mode it is null.
     */
    val groupChatFragment: GroupChatFragment?
    val items: List<CategoryInfo>
    /**
     * Ids currently ticked; onBindViewHolder checks each row's categoryId against this set to pick
     * the check icon.
     */
    val selectedCategoryIds: MutableSet<String>

    /** The category ids ticked so far, in the order they were ticked. */
    val selected: Set<String> get() = selectedCategoryIds

    /**
     * 分类选择模式，支持图标和勾选状态。
     */
    constructor(list: List<CategoryInfo>, defaultIds: List<String>) : super() {
        mode = 1
        avatarList = ArrayList()
        groupChatFragment = null
        items = list
        // Copying into a LinkedHashSet collapses repeated ids in defaultIds to one entry and keeps
        // their first-seen order.
        selectedCategoryIds = LinkedHashSet<String>().apply { addAll(defaultIds) }
    }

    /**
     * 网格表情列表模式。
     */
    constructor(avatarList: ArrayList<FaceEntity>, groupChatFragment: GroupChatFragment) : super() {
        mode = 0
        this.avatarList = avatarList
        this.groupChatFragment = groupChatFragment
        items = emptyList()
        selectedCategoryIds = LinkedHashSet()
    }

    /**
     * viewType is ignored, so every row in one adapter gets the same holder type; any mode other
     * than 0 falls to the category layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                FaceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_face, parent, false))
            }

            else -> {
                CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_category_choose, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val faceData = avatarList[position]
                val holderFace = holder as FaceViewHolder
                holderFace.itemView.findViewById<ImageView>(R.id.imgAvatar).setImageResource(faceData.faceDrawable)
                // 解决表情底部空白
                val itemCount = avatarList.size
                // Start index of the last row in a 7-column grid: with 20 faces, (20 + 6) / 7 = 3
                // rows, so the last row starts at (3 - 1) * 7 = 14 and covers positions 14 to 19.
                val lastRowStartIndex = ((itemCount + 6) / 7 - 1) * 7
                val fL = holderFace.faceLayout
                // The first-row test runs first, so a grid with 7 or fewer faces gets first-row
                // padding, not last-row padding.
                if (position in 0..6) {
                    // 第一行
                    fL.setPadding(0, (12 * holderFace.itemView.context.resources.displayMetrics.density).toInt(), 0, (8 * holderFace.itemView.context.resources.displayMetrics.density).toInt())
                } else if (position >= lastRowStartIndex) {
                    // 最后一行
                    fL.setPadding(0, 0, 0, (12 * holderFace.itemView.context.resources.displayMetrics.density).toInt())
                } else {
                    fL.setPadding(0, 0, 0, (8 * holderFace.itemView.context.resources.displayMetrics.density).toInt())
                }
                // The listener keeps the position from bind time, so the adapter must rebind after
                // any change to avatarList order.
                fL.setOnClickListener(ActionClickListener(position, 4, this))
            }

            else -> {
                val item = items[position]
                val categoryHolder = holder as CategoryViewHolder
                // Selection is read fresh from the set on every bind, so calling notify on a row
                // refreshes its check icon.
                val isSelected = selectedCategoryIds.contains(item.categoryId)
                val clickListener =
                    CategoryToggleAction(this, position)

                categoryHolder.name.text = item.categoryName
                // If categoryImage fails to load, Glide shows ic_product_empty instead.
                Glide.with(categoryHolder.icon)
                    .load(item.categoryImage)
                    .error(R.mipmap.ic_product_empty)
                    .into(categoryHolder.icon)
                val checkIcon = if (isSelected) R.mipmap.com_gx_on else R.mipmap.com_gx
                categoryHolder.check.setImageResource(checkIcon)
                categoryHolder.itemView.setOnClickListener(DispatchClickListener(clickListener, 13))
            }
        }
    }

    override fun getItemCount(): Int {
        return when (mode) {
            0 -> avatarList.size
            else -> items.size
        }
    }
}
