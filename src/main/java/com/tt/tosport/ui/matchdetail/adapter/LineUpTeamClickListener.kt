/*
 * Switches the lineup panel of a match detail item between the home and away team when one of two
 * team tabs is clicked. The constructor that is called fixes the mode. Both constructors take the
 * same views, but the fourth parameter is a MessageAdapter in one and a TextView in the other, so
 * argument order alone selects home (0) or away (1). A click highlights the chosen tab, clears the
 * other one, and shows that team's formation and badge. It then rebuilds the player rows inside
 * conParent, sharing the row list with the adapter through adapter.lineUpLayouts.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.graphics.PorterDuff
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.response.Message
import androidx.core.content.ContextCompat

class LineUpTeamClickListener : View.OnClickListener {
    // 0: 显示主队阵容, 1: 显示客队阵容
    private val mode: Int
    private val txtHost: TextView
    private val txtAway: TextView
    private val conParent: ConstraintLayout
    private val adapter: MessageAdapter
    /**
     * Payload whose lineup supplies both teams' players, formations and badge URLs; it is read
     * again on every click.
     */
    private val message: Message.Payload
    private val holder: MatchDetailViewHolderU
    private val ivLinUpBg: ImageView
    private val txtLineUp: TextView
    private val imgTeam: ImageView

    /**
     * Home-mode constructor; holder is used only to reach its itemView context for resources and
     * Glide.
     */
    constructor(
        txtHost: TextView,
        itemView: MatchDetailViewHolderU,
        txtAway: TextView,
        adapter: MessageAdapter,
        message: Message.Payload,
        conParent: ConstraintLayout,
        ivLinUpBg: ImageView,
        txtLineUp: TextView,
        imgTeam : ImageView
    ) {
        this.mode = 0
        this.txtHost = txtHost
        this.holder = itemView
        this.txtAway = txtAway
        this.adapter = adapter
        this.message = message
        this.ivLinUpBg = ivLinUpBg
        this.conParent = conParent
        this.txtLineUp = txtLineUp
        this.imgTeam = imgTeam
    }

    /**
     * Away-mode constructor; same views as the home one, told apart only by parameter types in
     * this order.
     */
    constructor(
        txtAway: TextView,
        itemView: MatchDetailViewHolderU,
        txtHost: TextView,
        txtLineUp: TextView,
        message: Message.Payload,
        ivLinUpBg: ImageView,
        adapter: MessageAdapter,
        conParent: ConstraintLayout,
        imgTeam : ImageView
    ) {
        this.mode = 1
        this.txtAway = txtAway
        this.holder = itemView
        this.txtHost = txtHost
        this.adapter = adapter
        this.message = message
        this.ivLinUpBg = ivLinUpBg
        this.conParent = conParent
        this.txtLineUp = txtLineUp
        this.imgTeam = imgTeam
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> showHostLineUp()
            else -> showAwayLineUp()
        }
    }

    private fun showHostLineUp() {
        // The tab is tinted with SCREEN mode over the rounded shape, and setting the other tab's
        // background to 0 removes it, so only one tab looks selected at a time.
        txtHost.setBackgroundResource(R.drawable.shape_white4_radius4)
        txtHost.setBackgroundTintList(ContextCompat.getColorStateList(holder.itemView.context,R.color.colorGreenMain))
        txtHost.setBackgroundTintMode(PorterDuff.Mode.SCREEN)
        txtAway.setBackgroundResource(0)
        // Home rows come from the shared MessageAdapter.buildLineUp helper, while the away path
        // below builds its rows inline.
        MessageAdapter.buildLineUp(adapter, message.lineup.zdLineUps, conParent, ivLinUpBg)
        txtLineUp.text = message.lineup.homeFormation
        Glide.with(holder.itemView.context).load(message.lineup.zdImgName).into(imgTeam)
    }

    private fun showAwayLineUp() {
        txtAway.setBackgroundResource(R.drawable.shape_white4_radius4)
        txtAway.setBackgroundTintList(ContextCompat.getColorStateList(holder.itemView.context,R.color.colorMain))
        txtAway.setBackgroundTintMode(PorterDuff.Mode.SCREEN)
        txtHost.setBackgroundResource(0)
        txtLineUp.text = message.lineup.awayFormation
        Glide.with(holder.itemView.context).load(message.lineup.kdImgName).into(imgTeam)
        val list = message.lineup.kdLineUps
        //清空已有的行
        val linearLayouts = adapter.lineUpLayouts
        // The list is cleared before rebuilding so that indices 0..n-1 match only the rows added
        // in this pass; the connect calls below address rows by these indices.
        linearLayouts.clear()
        // Keeps the child at index 0 and drops all later ones, e.g. with 6 children this calls
        // removeViews(1, 5); with 0 or 1 child there is nothing to remove.
        if (conParent.childCount > 1) {
            conParent.removeViews(1, conParent.childCount - 1)
        }
        // groupBy keeps keys in order of first appearance in kdLineUps, so row index order follows
        // the list order, not a sort of the position values.
        val map = list.groupBy { it.position }
        // One params object is shared by every row: full width, with height wrapped to the tallest
        // player cell.
        val rowParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Width 0 with weight 1 splits a row evenly, e.g. a row of 4 players gives each cell a
        // quarter of the width.
        val linearLayoutParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1.0f
        )
        map.forEach {
            //一行布局,包含一行的所有队员
            val linearLayout = LinearLayout(conParent.context).apply {
                this.gravity = Gravity.CENTER_VERTICAL
                layoutParams = rowParams
                orientation = LinearLayout.HORIZONTAL
                // A generated id is required because ConstraintSet connects rows by id.
                id = View.generateViewId()//设置自定义ID
            }
            linearLayouts.add(linearLayout)

            it.value.forEach { player ->
                //单个人员布局
                val itemLinear = ConstraintLayout(conParent.context).apply {
                    this.id = View.generateViewId()
                }
                // Each player cell gets its shirt number, and event icons only when the player has
                // events, through MessageAdapter helpers.
                MessageAdapter.addShirtNumber(1, player.shirtNumber, itemLinear)
                //球员事件显示
                if (!player.events.isNullOrEmpty()) {
                    MessageAdapter.addEventIcons(player.events, itemLinear)
                }
                //将球员布局添加到一行布局
                linearLayout.addView(itemLinear, linearLayoutParams)
            }
            //将一行布局添加到父布局
            conParent.addView(linearLayout)
        }
        val constraintSet = ConstraintSet()
        // Cloning happens after every row is added, so the set includes the new children and their
        // ids.
        constraintSet.clone(conParent)
        // Only 4 or 5 rows get vertical constraints; for any other count no connections are added,
        // though applyTo still runs.
        when (linearLayouts.size) {
            4 -> { //4 行
                // Row 0's bottom sits 24dp above imgTeam's bottom (48px at density 2.0), the
                // middle rows are chained to their neighbours, and the last row's top sits 24dp
                // below imgTeam's top, so index 0 ends up lowest.
                constraintSet.connect(
                    linearLayouts[0].id, ConstraintSet.BOTTOM, imgTeam.id, ConstraintSet.BOTTOM, (24 * conParent.context.resources.displayMetrics.density).toInt()
                )
                constraintSet.connect(
                    linearLayouts[1].id, ConstraintSet.TOP, linearLayouts[2].id, ConstraintSet.BOTTOM, 0
                )
                constraintSet.connect(
                    linearLayouts[1].id, ConstraintSet.BOTTOM, linearLayouts[0].id, ConstraintSet.TOP, 0
                )
                constraintSet.connect(
                    linearLayouts[2].id, ConstraintSet.TOP, linearLayouts[3].id, ConstraintSet.BOTTOM, 0
                )
                constraintSet.connect(
                    linearLayouts[2].id, ConstraintSet.BOTTOM, linearLayouts[1].id, ConstraintSet.TOP, 0
                )
                constraintSet.connect(
                    linearLayouts[3].id, ConstraintSet.TOP,    imgTeam.id, ConstraintSet.TOP, (24* conParent.context.resources.displayMetrics.density).toInt()
                )

            }
            // Same scheme as four rows, with one more link in the chain between rows 3 and 4.
            5 -> {
                //5 行
                constraintSet.connect(
                    linearLayouts[0].id, ConstraintSet.BOTTOM, imgTeam.id, ConstraintSet.BOTTOM,  (24* conParent.context.resources.displayMetrics.density).toInt()
                )
                constraintSet.connect(
                    linearLayouts[1].id, ConstraintSet.TOP, linearLayouts[2].id, ConstraintSet.BOTTOM, 0
                )
                constraintSet.connect(
                    linearLayouts[1].id, ConstraintSet.BOTTOM, linearLayouts[0].id, ConstraintSet.TOP, 0
                )
                constraintSet.connect(
                    linearLayouts[2].id, ConstraintSet.TOP, linearLayouts[3].id, ConstraintSet.BOTTOM, 0
                )
                constraintSet.connect(
                    linearLayouts[2].id, ConstraintSet.BOTTOM, linearLayouts[1].id, ConstraintSet.TOP, 0
                )
                constraintSet.connect(
                    linearLayouts[3].id, ConstraintSet.TOP, linearLayouts[4].id, ConstraintSet.BOTTOM, 0
                )
                constraintSet.connect(
                    linearLayouts[3].id, ConstraintSet.BOTTOM, linearLayouts[2].id, ConstraintSet.TOP, 0
                )
                constraintSet.connect(
                    linearLayouts[4].id, ConstraintSet.TOP,    imgTeam.id, ConstraintSet.TOP,  (24* conParent.context.resources.displayMetrics.density).toInt()
                )
            }
        }
        constraintSet.applyTo(conParent)
    }
}
