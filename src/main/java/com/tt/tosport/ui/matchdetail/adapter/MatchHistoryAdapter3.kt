/*
 * Shows news records as a vertical feed: onCreateViewHolder inflates one row layout into an
 * ArticleViewHolder, and onBindViewHolder fills that row from records by position. Binding hides
 * the connector line on the last row and removes the top gap above the first cover. It loads the
 * cover through Glide, formats the creation time and rebuilds the tag chips after layout. Row
 * clicks go to listener. records is a public var that is read on every bind and by getItemCount.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.response.MatchDetail
import com.tt.tosport.ui.matchdetail.NewsRecordClickHandler
import app.network.TimeFormatter

class MatchHistoryAdapter3(
    var records: ArrayList<MatchDetail.NewsRecord>,
    val listener: NewsRecordClickHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_match_news, parent, false)
        return ArticleViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val record = records[position]
        val holder = holder as ArticleViewHolder
        // If the holder is no longer attached to this adapter (NO_POSITION), binding stops here.
        // The position checks below use this value, while the record itself is taken from the
        // position argument.
        val adapterPosition = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return

        // 根据位置动态调整视图
        val viewLineV = holder.itemView.findViewById<View>(R.id.vLine)
        // Only the last row hides its line, and INVISIBLE keeps the space it takes. With 5
        // records, position 4 hides it and positions 0 to 3 show it.
        viewLineV.setVisibility(if (adapterPosition == records.size - 1) View.INVISIBLE else View.VISIBLE)

        // 根据位置调整封面图间距
        val displayMetrics = holder.itemView.context.resources.displayMetrics
        val layoutParams = holder.coverImage.layoutParams as ViewGroup.MarginLayoutParams
        // Both branches set the margin because holders are recycled between rows. The first row
        // gets 0 and the others get 12dp, which is 36px at density 3.
        if (adapterPosition == 0) {
            layoutParams.topMargin = (0f * displayMetrics.density).toInt()
        } else {
            // 非第一条恢复默认间距
            layoutParams.topMargin = (12f * displayMetrics.density).toInt()
        }
        // Assigning layoutParams again makes the view request a new layout, so the changed margin
        // takes effect.
        holder.coverImage.layoutParams = layoutParams

        // 加载封面图
        val coverImageUrl = if (record.coverImage.isBlank()) null else record.coverImage
        // A blank URL is turned into null so Glide takes its fallback path. The same drawable
        // covers the loading, null and error cases.
        Glide.with(holder.itemView.context)
            .load(coverImageUrl)
            .placeholder(R.drawable.bg_match_news_loading)  // 加载中占位图
            .fallback(R.drawable.bg_match_news_loading)    // URL 为 null 时的占位图
            .error(R.drawable.bg_match_news_loading)       // 加载失败时的占位图
            .centerCrop()
            .into(holder.coverImage)

        holder.sourceText.text = record.creator
        // 解析并显示新闻创建时间，解析失败时显示原始值
        val createTime = record.newsCreateTime
        // A null or empty time shows nothing. Otherwise the text is parsed as a Long for
        // TimeFormatter. If toLong or the formatter throws, for example on "abc", the raw text is
        // shown instead.
        val formattedTime = try {
            if (createTime.isNullOrEmpty()) {
                ""
            } else {
                TimeFormatter.formatRelativeTime(
                    holder.itemView.context,
                    createTime.toLong()
                )
            }
        } catch (e: Exception) {
            createTime
        }
        holder.timeText.text = formattedTime
        holder.titleText.text = record.title

        // 解析并显示标签
        holder.tagsContainer.removeAllViews()
        // Recycled holders keep their old chips, which is why the container is cleared first. Tags
        // arrive as one comma-separated string: "a, ,b" becomes [a, b], and a null tag becomes an
        // empty list.
        val tagList = record.tag.orEmpty()
            .split(*arrayOf(","))
            .map { it.trim() }
            .filter { it.isNotEmpty() }

        // 布局完成后再添加标签视图
        holder.tagsContainer.post(Runnable {
            // This runs later, from the posted Runnable, once the container has been laid out.
            // Each tag becomes a 12sp clickable TextView with the tag background.
            tagList.forEachIndexed { index, tag ->
                val tagTextView = TextView(holder.itemView.context).apply {
                    text = tag
                    setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white_70))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    setPadding(0, 0, 0, 0)
                    setBackgroundResource(R.drawable.tag_bg_selector)
                    isClickable = true
                    isFocusable = true
                    gravity = Gravity.CENTER_VERTICAL // 确保文本垂直居中

                    // 添加点击效果
                    isHapticFeedbackEnabled = true
                }

                holder.tagsContainer.addView(tagTextView)
            }
        })

        // 点击回调给监听器
        holder.itemView.setOnClickListener {
            // listener is called as a function with the record captured at bind time.
            listener(record)
        }
    }

    override fun getItemCount() = records.size
}
