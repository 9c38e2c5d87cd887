/*
 * Lists news records, each row showing a cover, source, relative time, title and one line of
 * comma-separated tags. bindItems hides the divider on the last row and drops the cover's top
 * margin on the first. It then lays out the tags in a posted runnable once linTags has a width,
 * adding only those that fit. updateData swaps the whole list and redraws every row.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.tt.tosport.R
import com.tt.tosport.response.MatchDetail
import com.tt.tosport.util.DateTimeUtils
import com.tt.tosport.util.DensityUtils

class MatchNewsAdapter(
    private var dataList: List<MatchDetail.NewsRecord> = ArrayList(),
    private val onItemClick: (MatchDetail.NewsRecord) -> Unit // 点击回调
) : RecyclerView.Adapter<MatchNewsAdapter.ViewHolder>() {

    // ViewHolder：缓存 item 视图组件，避免重复 findViewById
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // 封面、来源、时间
        private val ivCover: ShapeableImageView = itemView.findViewById(R.id.ivCover)
        private val tvSource: TextView = itemView.findViewById(R.id.tvSource)
        private val tvTime: TextView = itemView.findViewById(R.id.tvTime)

        // 新闻item独有视图
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val linTags: LinearLayout = itemView.findViewById(R.id.linTags)

        // 绑定数据
        fun bindItems(item: MatchDetail.NewsRecord) {
            // Both visibilities are set on each bind because a recycled row keeps the value from
            // the record it showed before.
            itemView.findViewById<View>(R.id.vLine).visibility = if (position == dataList.size - 1) View.INVISIBLE else View.VISIBLE

            // 首项封面无上边距，其余 12dp
            with(ivCover.layoutParams as ViewGroup.MarginLayoutParams) {
                topMargin = DensityUtils.dpToPxInt(itemView.context, if (position == 0) 0F else 12F)
                ivCover.layoutParams = this
            }

            Glide.with(itemView.context).load(item.coverImage).placeholder(R.drawable.shape_282e36).centerCrop().into(ivCover)
            tvSource.text = item.creator
            // 相对时间
            tvTime.text = DateTimeUtils.getRelativeTime(itemView.context, item.newsCreateTime)
            tvTitle.text = item.title

            // 每次绑定时清空原有标签，避免重复添加
            linTags.removeAllViews()

            // 解析 tag：按逗号分割并去除空格，过滤空字符串
            val tagList = item.tag
                ?.split(",")
                ?.map { tag -> tag.trim() }
                ?.filter { tag -> tag.isNotEmpty() }
                ?: emptyList() // item.tag 为 null 时返回空列表，避免空指针

            // 动态添加 TextView：测量标签宽度，超出 linTags 剩余宽度则不显示
            linTags.post{
                // Rebinding before a queued runnable runs queues another one on the same linTags.
                // Clearing here means each run starts empty, so the last bind's tags are the ones
                // that stay.
                linTags.removeAllViews()
                // While linTags has no width yet, parentWidth is 0 and no tag fits, since each tag
                // adds a positive width plus the gap.
                val parentWidth = linTags.width // linTags 总宽度（已确定）
                val context = itemView.context
                val tagSpace = DensityUtils.dpToPxInt(context, 8F)
                var currentTotalWidth = 0 // 已添加标签的总宽度（含间距）

                for (tag in tagList) {
                    // Each tag is built and measured before it is added. AT_MOST parentWidth keeps
                    // a single long tag from measuring wider than linTags.
                    val tvTag = TextView(context).apply {
                        text = tag // 子标签内容
                        textSize = 12F // 字体大小 12sp
                        maxLines = 1 // 单行显示
                        setTextColor(0xB3FFFFFF.toInt()) // 字体颜色（带透明度）
                        background = ContextCompat.getDrawable(context, R.drawable.shape_tag_solid_white_6_r12) // 标签样式（圆角+背景）
                        setPadding( // 内边距：左右 8dp，上下 2dp
                            DensityUtils.dpToPxInt(context, 8F),
                            DensityUtils.dpToPxInt(context, 2F),
                            DensityUtils.dpToPxInt(context, 8F),
                            DensityUtils.dpToPxInt(context, 2F)
                        )

                        // 测量当前标签宽度（按内容包裹）
                        measure(
                            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.AT_MOST), // 最大宽度不超过父容器
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                    }

                    // 判断是否能显示：当前标签宽度 + 间距 <= 剩余空间
                    val newTotalWidth = currentTotalWidth + tvTag.measuredWidth + tagSpace
                    // The 8dp gap is counted after every tag, including the last one. The loop
                    // keeps going after a skip, so a shorter later tag can still fit. Example:
                    // width 300px, gap 24px, tags measuring 100, 90, 80 and 30. The totals 124 and
                    // 238 fit, 342 is skipped and 292 fits, so the first, second and fourth tags
                    // show.
                    if (newTotalWidth <= parentWidth) {
                        // 可显示：设置 LayoutParams 并添加到 linTags
                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, // 宽度按内容
                            LinearLayout.LayoutParams.WRAP_CONTENT // 高度按内容
                        ).apply {
                            marginEnd = tagSpace // 水平间距 8dp
                        }
                        tvTag.layoutParams = layoutParams
                        linTags.addView(tvTag)
                        currentTotalWidth = newTotalWidth // 更新已用宽度
                    }
                }
            }

            // 设置整体点击事件（回调给外部处理）
            itemView.setOnClickListener {
                // The lambda holds this bind's record, so a tap reports the record the row showed
                // when it was bound.
                onItemClick(item)
            }
        }
    }

    // 创建 ViewHolder：加载 item 布局
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_match_news, parent, false)
        return ViewHolder(itemView)
    }

    // 绑定数据：将 item 数据填充到视图
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 获取当前位置的 item 数据
        val item = dataList[position]
        // 调用 ViewHolder 绑定数据
        holder.bindItems(item)
    }

    // 获取列表长度
    override fun getItemCount(): Int = dataList.size

    // 更新列表数据（外部调用刷新时使用）
    fun updateData(newList: List<MatchDetail.NewsRecord>) {
        this.dataList = newList
        // A full rebind also redoes the last-row divider and the first-row margin, which depend on
        // the new list size.
        notifyDataSetChanged() // 整体刷新
    }
}
