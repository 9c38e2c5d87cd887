package com.tt.tosport.ui.matchdetail.adapter

import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.response.LineUp
import com.tt.tosport.response.MatchSearch
import com.tt.tosport.response.Message
import com.tt.tosport.util.DensityUtils.dpToPxInt

class MsgListingAdapter(private val onMatchListener: MatchListingAdapter.OnMatchListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    interface OnMsgListener {
        fun onLinkClick(url: String)
        fun onTextCopy(v: View, text: String)
        fun onDetailClick(leagueId: String)
    }

    private val viewList2 = mutableListOf<LinearLayout>()

    private fun createZdPlayerLayout2(
        list: ArrayList<LineUp.ZdLineUps>,
        conParent: ConstraintLayout,
        ivLinUpBg: ImageView
    ) {
        // viewList2 is shared with createKdPlayerLayout2 and holds only the rows of the latest
        // call, so it is cleared before the rebuild.
        viewList2.clear()
        // Child 0 is kept, and every row from an earlier call is removed so rows don't pile up on
        // rebind.
        if (conParent.childCount > 1) {
            conParent.removeViews(1, conParent.childCount - 1)
        }

        // 根據 position 字串將 list 分組
        val groupedList = list.groupBy { it.position }


        val mParent = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        val mChild = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1F)
        // 先用迴圈建立每排的 LinearLayout，放進 ConstraintLayout 裡
        for ((_, itemList) in groupedList) {
            val mLinearLayout = LinearLayout(conParent.context).apply {
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = mParent
                orientation = LinearLayout.HORIZONTAL
                // ConstraintSet.clone requires every child of the ConstraintLayout to have an id,
                // and connect needs these ids to address each row.
                id = View.generateViewId()
            }
            viewList2.add(mLinearLayout)
            for (row in itemList) {
                val mConLayout = ConstraintLayout(conParent.context).apply {
                    // These cells get an id for the same reason, because createEventLayout clones
                    // them.
                    id = View.generateViewId()
                }
                // 球員號碼
                createNumberText(0, row.shirtNumber, mConLayout)
                // 進球、黃牌、紅牌、換人的事件
                if (!row.events.isNullOrEmpty()) {
                    createEventLayout(row.events, mConLayout)
                }
                // 加入 LinearLayout
                mLinearLayout.addView(mConLayout, mChild)
            }
            conParent.addView(mLinearLayout)
        }

        // 用 ConstraintSet 連接 各排的位置
        val constraintSet = ConstraintSet().apply {
            // Cloning copies the constraints of every child, including the rows just added, so
            // applyTo below keeps them and only changes the edges connected here.
            clone(conParent)
            // 會因為排數不一樣，而改變連接方式
            when (viewList2.size) {
                // The first group sits 24dp above the bottom of ivLinUpBg and the last group sits
                // 24dp below its top. The middle rows are tied to their neighbours on both sides,
                // so they share the space between. Group order is list order, so the first
                // position in the list is drawn at the bottom.
                4 -> {
                    connect(
                        viewList2[0].id,
                        ConstraintSet.BOTTOM,
                        ivLinUpBg.id,
                        ConstraintSet.BOTTOM,
                        dpToPxInt(conParent.context, 24f)
                    )
                    connect(
                        viewList2[1].id,
                        ConstraintSet.TOP,
                        viewList2[2].id,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    connect(
                        viewList2[1].id,
                        ConstraintSet.BOTTOM,
                        viewList2[0].id,
                        ConstraintSet.TOP,
                        0
                    )
                    connect(
                        viewList2[2].id,
                        ConstraintSet.TOP,
                        viewList2[3].id,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    connect(
                        viewList2[2].id,
                        ConstraintSet.BOTTOM,
                        viewList2[1].id,
                        ConstraintSet.TOP,
                        0
                    )
                    connect(
                        viewList2[3].id,
                        ConstraintSet.TOP,
                        ivLinUpBg.id,
                        ConstraintSet.TOP,
                        dpToPxInt(conParent.context, 24f)
                    )
                }

                // Same layout as four rows, with one more middle row between the bottom and top
                // anchors.
                5 -> {
                    connect(
                        viewList2[0].id,
                        ConstraintSet.BOTTOM,
                        ivLinUpBg.id,
                        ConstraintSet.BOTTOM,
                        dpToPxInt(conParent.context, 24f)
                    )
                    connect(
                        viewList2[1].id,
                        ConstraintSet.TOP,
                        viewList2[2].id,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    connect(
                        viewList2[1].id,
                        ConstraintSet.BOTTOM,
                        viewList2[0].id,
                        ConstraintSet.TOP,
                        0
                    )
                    connect(
                        viewList2[2].id,
                        ConstraintSet.TOP,
                        viewList2[3].id,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    connect(
                        viewList2[2].id,
                        ConstraintSet.BOTTOM,
                        viewList2[1].id,
                        ConstraintSet.TOP,
                        0
                    )
                    connect(
                        viewList2[3].id,
                        ConstraintSet.TOP,
                        viewList2[4].id,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    connect(
                        viewList2[3].id,
                        ConstraintSet.BOTTOM,
                        viewList2[2].id,
                        ConstraintSet.TOP,
                        0
                    )
                    connect(
                        viewList2[4].id,
                        ConstraintSet.TOP,
                        ivLinUpBg.id,
                        ConstraintSet.TOP,
                        dpToPxInt(conParent.context, 24f)
                    )
                }
            }
        }
        constraintSet.applyTo(conParent)
    }

    private fun createKdPlayerLayout2(
        list: ArrayList<LineUp.KdLineUps>,
        conParent: ConstraintLayout,
        ivLinUpBg: ImageView
    ) {
        // This method mirrors createZdPlayerLayout2, and its comments apply here. The only
        // difference is that type 1 selects the away number background.
        viewList2.clear()
        if (conParent.childCount > 1) {
            conParent.removeViews(1, conParent.childCount - 1)
        }

        // 根據 position 字串將 list 分組
        val groupedList = list.groupBy { it.position }


        val mParent = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        val mChild = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1F)
        // 先用迴圈建立每排的 LinearLayout，放進 ConstraintLayout 裡
        for ((_, itemList) in groupedList) {
            val mLinearLayout = LinearLayout(conParent.context).apply {
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = mParent
                orientation = LinearLayout.HORIZONTAL
                id = View.generateViewId()
            }
            viewList2.add(mLinearLayout)
            for (row in itemList) {
                val mConLayout = ConstraintLayout(conParent.context).apply {
                    id = View.generateViewId()
                }
                // 球員號碼
                createNumberText(1, row.shirtNumber, mConLayout)
                // 進球、黃牌、紅牌、換人的事件
                if (!row.events.isNullOrEmpty()) {
                    createEventLayout(row.events, mConLayout)
                }
                // 加入 LinearLayout
                mLinearLayout.addView(mConLayout, mChild)
            }
            conParent.addView(mLinearLayout)
        }

        // 用 ConstraintSet 連接 各排的位置
        val constraintSet = ConstraintSet().apply {
            clone(conParent)
            // 會因為排數不一樣，而改變連接方式
            when (viewList2.size) {
                // The layout is the same as the four-row case of createZdPlayerLayout2.
                4 -> {
                    connect(
                        viewList2[0].id,
                        ConstraintSet.BOTTOM,
                        ivLinUpBg.id,
                        ConstraintSet.BOTTOM,
                        dpToPxInt(conParent.context, 24f)
                    )
                    connect(
                        viewList2[1].id,
                        ConstraintSet.TOP,
                        viewList2[2].id,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    connect(
                        viewList2[1].id,
                        ConstraintSet.BOTTOM,
                        viewList2[0].id,
                        ConstraintSet.TOP,
                        0
                    )
                    connect(
                        viewList2[2].id,
                        ConstraintSet.TOP,
                        viewList2[3].id,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    connect(
                        viewList2[2].id,
                        ConstraintSet.BOTTOM,
                        viewList2[1].id,
                        ConstraintSet.TOP,
                        0
                    )
                    connect(
                        viewList2[3].id,
                        ConstraintSet.TOP,
                        ivLinUpBg.id,
                        ConstraintSet.TOP,
                        dpToPxInt(conParent.context, 24f)
                    )
                }

                // The layout is the same as the five-row case of createZdPlayerLayout2.
                5 -> {
                    connect(
                        viewList2[0].id,
                        ConstraintSet.BOTTOM,
                        ivLinUpBg.id,
                        ConstraintSet.BOTTOM,
                        dpToPxInt(conParent.context, 24f)
                    )
                    connect(
                        viewList2[1].id,
                        ConstraintSet.TOP,
                        viewList2[2].id,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    connect(
                        viewList2[1].id,
                        ConstraintSet.BOTTOM,
                        viewList2[0].id,
                        ConstraintSet.TOP,
                        0
                    )
                    connect(
                        viewList2[2].id,
                        ConstraintSet.TOP,
                        viewList2[3].id,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    connect(
                        viewList2[2].id,
                        ConstraintSet.BOTTOM,
                        viewList2[1].id,
                        ConstraintSet.TOP,
                        0
                    )
                    connect(
                        viewList2[3].id,
                        ConstraintSet.TOP,
                        viewList2[4].id,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    connect(
                        viewList2[3].id,
                        ConstraintSet.BOTTOM,
                        viewList2[2].id,
                        ConstraintSet.TOP,
                        0
                    )
                    connect(
                        viewList2[4].id,
                        ConstraintSet.TOP,
                        ivLinUpBg.id,
                        ConstraintSet.TOP,
                        dpToPxInt(conParent.context, 24f)
                    )
                }
            }
        }
        constraintSet.applyTo(conParent)
    }

    /**
     * @param constraintLayout 是外層的 container
     */
    private fun createNumberText(type: Int, number: String, constraintLayout: ConstraintLayout) {
        val textView = TextView(constraintLayout.context)
        // General setting
        val layoutParams = ConstraintLayout.LayoutParams(
            dpToPxInt(constraintLayout.context, 24f),
            dpToPxInt(constraintLayout.context, 24f)
        ).apply {
            topToTop = ConstraintSet.PARENT_ID
            startToStart = ConstraintSet.PARENT_ID
            endToEnd = ConstraintSet.PARENT_ID
            bottomToBottom = ConstraintSet.PARENT_ID

        }

        textView.layoutParams = layoutParams
        textView.id = View.generateViewId()
        // Text content

        if (type == 0) {
            textView.setBackgroundResource(R.drawable.shape_line_up_home_number)
        } else {
            textView.setBackgroundResource(R.drawable.shape_line_up_away_number)
        }

        textView.text = number
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.maxLines = 1
        textView.gravity = Gravity.CENTER
        textView.setTextColor(ContextCompat.getColor(constraintLayout.context, R.color.white))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView.setTypeface(null, Typeface.BOLD)

        constraintLayout.addView(textView)
    }


    /**
     * 黃牌、紅牌、事件背景
     */
    private fun createEventLayout(
        events: ArrayList<LineUp.Events>,
        constraintLayout: ConstraintLayout
    ) {
        // region 不要重複的事件顯示 ex: 進球的小球，不需要三個
        val removeRepetitiveList = mutableSetOf<Int>()
        // 透形照片
        var index = 0
        for (e in events) {
            // Only the first event of each type gets an icon, and later events of that type are
            // skipped entirely.
            if (removeRepetitiveList.contains(e.type)) continue
            val nImageView = ImageFilterView(
                constraintLayout.context
            ).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    dpToPxInt(
                        constraintLayout.context,
                        10f
                    ),
                    dpToPxInt(
                        constraintLayout.context, 10f
                    )
                )
                roundPercent = 1f
                scaleType = ImageView.ScaleType.CENTER_CROP
                // The icon needs an id before the minute text can be constrained to it.
                id = View.generateViewId()
            }
            val constraintSet = ConstraintSet()
            // The clone is taken before nImageView is added, so the ids read below are the views
            // already placed, not this icon.
            constraintSet.clone(constraintLayout)


            val tempSet = constraintSet.getKnownIds()
            // This throws if getKnownIds returns null.
            val idArray = tempSet!!
            val mLayoutParams = nImageView.layoutParams as ConstraintLayout.LayoutParams
            // The icon is anchored to the first and last ids reported by a clone taken before it
            // is added, so it never anchors to itself. Start-to-end and end-to-end on the same
            // edge centre the 10dp icon on that view's end edge, 5dp on each side.
            mLayoutParams.endToEnd = idArray.first()
            mLayoutParams.startToEnd = idArray.first()
            // The first icon shown aligns its top with the first known view, and each later one
            // stacks below the last known id. The index only counts icons actually added, because
            // skipped duplicates `continue` before it is incremented.
            if (index == 0) {
                mLayoutParams.topToTop = idArray.first()
            } else {
                mLayoutParams.topToBottom = idArray.last()
            }

            nImageView.layoutParams = mLayoutParams
            displayIcon(e.type, nImageView)
            constraintLayout.addView(nImageView)
            removeRepetitiveList.add(e.type)

            // 事件發生的時間分頁點
            val minuteText = TextView(constraintLayout.context).apply {
                id = View.generateViewId()
            }
            val mLayoutParams2 = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            minuteText.layoutParams = mLayoutParams2
            minuteText.text = e.time.toString()
            minuteText.gravity = Gravity.CENTER
            mLayoutParams2.leftMargin = dpToPxInt(constraintLayout.context, 2f)
            mLayoutParams2.topToTop = nImageView.id
            mLayoutParams2.startToEnd = nImageView.id
            mLayoutParams2.bottomToBottom = nImageView.id

            minuteText.setTextColor(ContextCompat.getColor(constraintLayout.context, R.color.white))
            minuteText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
            index++
        }

    }

    /**
     * Event types without a branch load nothing, leaving a blank 10dp icon.
     */
    private fun displayIcon(eventType: Int, image: ImageFilterView) {
        when (eventType) {
            1 -> {
                //進球
                Glide.with(image.context)
                    .load(ContextCompat.getDrawable(image.context, R.mipmap.home_qk_jinqiu))
                    .into(image)
            }

            2 -> {
                // 紅卡
                Glide.with(image.context)
                    .load(ContextCompat.getDrawable(image.context, R.mipmap.home_qk_hongpai))
                    .into(image)
            }

            3 -> {
                // 黃卡
                Glide.with(image.context)
                    .load(ContextCompat.getDrawable(image.context, R.mipmap.home_qk_huangpai))
                    .into(image)
            }

            7 -> {
                // 點球
                Glide.with(image.context)
                    .load(ContextCompat.getDrawable(image.context, R.mipmap.home_qk_dianqiu))
                    .into(image)
            }

            8 -> {
                // 烏龍
                Glide.with(image.context)
                    .load(ContextCompat.getDrawable(image.context, R.mipmap.home_qk_wulong))
                    .into(image)
            }

            9 -> {
                // 兩黃一紅
                Glide.with(image.context)
                    .load(ContextCompat.getDrawable(image.context, R.drawable.svg_status_event_yellow_red_card))
                    .into(image)
            }

            11 -> {
                // 換人
                Glide.with(image.context)
                    .load(
                        ContextCompat.getDrawable(
                            image.context,
                            R.mipmap.home_qk_huanren
                        )
                    )
                    .into(image)
            }

            13 -> {
                // 失0
                Glide.with(image.context)
                    .load(ContextCompat.getDrawable(image.context, R.drawable.svg_status_event_lose_goal))
                    .into(image)
            }

            14 -> {
                // VR
                Glide.with(image.context)
                    .load(ContextCompat.getDrawable(image.context, R.drawable.svg_status_event_vr))
                    .into(image)
            }
        }

    }

    inner class ViewHolderMatch(itemView: View) : RecyclerView.ViewHolder(itemView){
        fun bindItems(message: Message.Payload) {
            val imgAvatar = itemView.findViewById<ImageFilterView>(R.id.imgAvatar)
            val searchRecycler = itemView.findViewById<RecyclerView>(R.id.recyclerView)

            val modelList: ArrayList<MatchSearch.GameModel> = message.gameModel
            // Only the sixth model, at index 5, is flagged. Lists of five or fewer have no model
            // flagged.
            if (modelList.size > 5) {
                modelList[5].isExpand = true
            }

            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(itemView.context, R.drawable.floating_button)
            )

            // A new layout manager and a new adapter are set on every bind, so the nested list
            // always shows this message's models.
            searchRecycler.layoutManager = LinearLayoutManager(itemView.context)
            searchRecycler.adapter = MatchListingAdapter(modelList, onMatchListener)

        }
    }

}
