package com.tt.tosport.ui.home.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 所有 Home 列表 ViewHolder 的基类
 */
abstract class BaseHomeViewHolder<T : Any>(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * 绑定数据到 View
     */
    abstract fun bind(item: T)
}
