package com.tt.tosport.ui.matchdetail.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.response.LineUp
import com.tt.tosport.util.DensityUtils

/**
 * Adapter that also arranges one team's lineup on a pitch. It adds one wrapper view per player to
 * a ConstraintLayout and places the wrappers in rows according to a formation string.
 */
class MsgListingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Player wrappers from the latest call, in the same order as the lineup list. The formation
     * branches address them by position: index 0 is the goalkeeper on the bottom row, and the
     * following indexes fill the rows from the goal outward. The list is rebuilt on every call.
     */
    private val viewList = mutableListOf<ConstraintLayout>()

    /**
     * 根据阵型排布球员布局
     */
    private fun createKdPlayerLayout(
        list: ArrayList<LineUp.KdLineUps>,
        formations: String,
        conParent: ConstraintLayout,
        ivLinUpBg: ImageView
    ) {
        // Clearing first makes viewList[0] to viewList[10] refer to this call's wrappers, not to
        // ones left from an earlier call. The order of the incoming list decides where each player
        // is drawn, so it must be goalkeeper first, then row by row toward the top. Every
        // formation branch reads indexes 0 to 10, so a matched formation needs at least 11 entries
        // or it throws IndexOutOfBoundsException. Entries after the eleventh still get a wrapper
        // but no constraints.
        viewList.clear()
        // 移除上次添加的球员布局
        if (conParent.childCount == 12) {
            // This runs only when conParent has exactly 12 children: the child at index 0, which
            // is kept, plus the 11 wrappers that one earlier call with an 11-player list adds.
            // With any other child count, existing children are left in place. The removal has to
            // run before the loop below, or it would also drop the wrappers added in this call.
            conParent.removeViews(1, conParent.childCount - 1)
        }
        // One wrapper per player, in list order. With an empty list nothing is added, and a
        // matched branch then fails at viewList[0].
        list.forEach { playerInfo ->

            val constraintLayout =
                ConstraintLayout(conParent.context)
            // WRAP_CONTENT lets each wrapper size itself to the number and event views built
            // inside it. Position comes only from the ConstraintSet below.
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            // The wrapper's position in viewList equals the player's position in list, which is
            // the index the formation branches rely on.
            viewList.add(constraintLayout)
            // ConstraintSet addresses views only by id. generateViewId returns an id that does not
            // clash with ids from resources, so two calls never hand out the same id to live
            // wrappers.
            val cId = View.generateViewId()
            constraintLayout.id = cId
            // The wrapper is attached before the clone at the end of the loop, so the cloned set
            // includes it and applyTo reaches it.
            conParent.addView(constraintLayout, layoutParams)
            createNumberText(1, playerInfo.shirtNumber, constraintLayout)
            // Players whose events are null or empty get no event layout, only the shirt number.
            if (playerInfo.events != null && playerInfo.events!!.isNotEmpty()) {
                createEventLayout(playerInfo.events, constraintLayout)
            }
        }
        val constraintSet = ConstraintSet()
        // clone copies the current constraints of every child of conParent, ivLinUpBg included.
        // Because applyTo writes the whole set back, children this method never touches keep their
        // existing placement.
        constraintSet.clone(conParent)
        // Only these exact strings match. Any other value skips every constraint, and the new
        // wrappers, having none, end up at the top-left corner of conParent. Each string adds up
        // to ten outfield players; for example 3+3+1+3 = 10, plus the goalkeeper gives 11
        // wrappers, indexes 0 to 10. The branches share one vertical scheme. The goalkeeper sits
        // 24 above the bottom of ivLinUpBg, and the top row sits 24 below its top. The rows in
        // between are tied to the row above and the row below.
        when (formations) {
            "3-3-1-3" -> {
                // Rows by index: 0 goalkeeper; 1-3; 4-6; 7 alone; 8-10 at the top. This matches
                // 3-3-1-3 read from the goal outward. viewList[0] gets only a BOTTOM link, so its
                // position does not depend on any other player row.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // START and END both on ivLinUpBg center the goalkeeper horizontally over the
                // background.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // createHorizontalChain links the three views left to right across the parent and
                // sets the chain style on the first one. The START/END calls that follow link the
                // same views to each other and put the row's outer ends on ivLinUpBg. With
                // CHAIN_SPREAD the free width is split into equal gaps: three views give four
                // gaps, before, between, between and after.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // View 1 is the row's leader: its top is tied to the next row's leader (4) and its
                // bottom to the goalkeeper. View 4's bottom is tied back to view 1's top. Views 1,
                // 4 and 7 are linked both ways like this, which ConstraintLayout treats as a
                // vertical chain between the top row and the goalkeeper. With the default spread
                // style, the three rows get four equal vertical gaps.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                // Non-leader views copy the leader's TOP and BOTTOM, so the whole row sits on one
                // horizontal line. Only the leader takes part in the vertical chain.
                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                // Second row, 4-6, spread the same way as the back row.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[4].id, viewList[5].id, viewList[6].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // View 4 sits between view 7 above and view 1 below, both links two-way.
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.TOP,
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[5].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[6].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)

                // View 7 is the lone player of its row. START and END on ivLinUpBg center it
                // horizontally, and its TOP and BOTTOM keep it in the vertical chain between view
                // 8 and view 4.
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.TOP,
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                // Top row, 8-10, spread across the width.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // The top row hangs 24 below the top of ivLinUpBg. View 8 has no BOTTOM link, so
                // it is the fixed upper end the vertical chain spreads toward.
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                constraintSet.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)

                // Views 9 and 10 copy view 8's TOP and BOTTOM, so the front three share one line.
                constraintSet.connect(viewList[9].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[10].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)

            }

            "3-4-1-2" -> {
                // Rows by index: 0 goalkeeper; 1-3; 4-7; 8 alone; 9-10 at the top. View 0 has only
                // a BOTTOM link to ivLinUpBg.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // START and END both on ivLinUpBg center the goalkeeper.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // Back three spread across the width; three views give four equal gaps.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Views 1, 4 and 8 are tied both ways in turn and form the vertical chain between
                // view 9 and the goalkeeper, the same scheme as in 3-3-1-3.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                // Four-player row. CHAIN_SPREAD splits the free width into five equal gaps.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[4].id, viewList[5].id, viewList[6].id, viewList[7].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // View 4's top goes to view 8, the lone player above, and its bottom goes to view
                // 1.
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.TOP,
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[5].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[6].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[7].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                // View 8 is alone in its row and is centered by START and END on ivLinUpBg. Its
                // TOP ties to view 9, the top row's leader.
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                // Front two spread across the width; two views give three equal gaps.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Top row anchored 24 below the top of ivLinUpBg. View 9 has no BOTTOM link and is
                // the upper end of the vertical chain.
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                constraintSet.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                // View 10 copies view 9's TOP and BOTTOM to stay on the same line.
                constraintSet.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)

            }

            "3-4-2-1" -> {
                // Rows by index: 0 goalkeeper; 1-3; 4-7; 8-9; 10 alone at the top.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // START and END both on ivLinUpBg center the goalkeeper.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // Back three spread; four equal gaps.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Views 1, 4 and 8 are tied both ways and form the vertical chain between view 10
                // and the goalkeeper.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                // Four-player row; five equal gaps under CHAIN_SPREAD.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[4].id, viewList[5].id, viewList[6].id, viewList[7].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.TOP,
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[5].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[6].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[7].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                // Two-player row below the lone forward; three equal gaps.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[8].id, viewList[9].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // View 8's top ties to view 10, so this row sits directly under the lone forward
                // in the chain.
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    viewList[10].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)

                // View 9 copies view 8's TOP and BOTTOM.
                constraintSet.connect(viewList[9].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)

                // The lone forward is 24 below the top of ivLinUpBg and centered by START and END.
                // It has no BOTTOM link and is the chain's upper end.
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                constraintSet.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }

            "3-5-2" -> {

                // Rows by index: 0 goalkeeper; 1-3; 4-8; 9-10 at the top. Only two middle rows
                // (leaders 1 and 4) lie between the top row and the goalkeeper, so the vertical
                // spread gives three equal gaps.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // START and END both on ivLinUpBg center the goalkeeper.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // Back three spread; four equal gaps.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // View 1's top ties to view 4 and its bottom to the goalkeeper. View 4 ties back,
                // making the two-way link.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                // Five-player row. CHAIN_SPREAD splits the free width into six equal gaps.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[4].id, viewList[5].id, viewList[6].id, viewList[7].id, viewList[8].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // View 4's top ties to view 9, the top row's leader.
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.TOP,
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                // Views 5 to 8 copy view 4's TOP and BOTTOM to share its line.
                constraintSet.connect(viewList[5].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[6].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[7].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[8].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)

                // Front two spread; three equal gaps.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Top row 24 below the top of ivLinUpBg. View 9 has no BOTTOM link.
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                constraintSet.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)

                // View 10 follows view 9 vertically so the two forwards share one line.
                constraintSet.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                constraintSet.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }

            "4-1-2-3" -> {
                // Rows by index: 0 goalkeeper; 1-4; 5 alone; 6-7; 8-10 at the top.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // START and END both on ivLinUpBg center the goalkeeper.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // Back four spread; five equal gaps.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // View 1's top ties to view 5, the lone player above, and view 5's bottom ties
                // back to view 1.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)

                // View 5's top ties to view 7 rather than the row's first view 6. View 7 copies
                // view 6's TOP and BOTTOM, so both refer to the same line.
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // START and END on ivLinUpBg center the lone player of this row.
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                // Two-player row; three equal gaps.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[6].id, viewList[7].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // View 6's top ties to view 8 of the top row, and its bottom to view 5.
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.TOP,
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[7].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                // Front three spread; four equal gaps.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Top row 24 below the top of ivLinUpBg. View 8 has no BOTTOM link.
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                constraintSet.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                // Views 9 and 10 follow view 8's top so the front three share one line.
                constraintSet.connect(viewList[9].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[10].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)

            }

            "4-1-4-1" -> {
                // 门将
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // Rows by index: 0 goalkeeper; 1-4; 5 alone; 6-9; 10 alone at the top. Together
                // with the END link below, this centers the goalkeeper.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // 后卫
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // View 1's top ties to view 5 and its bottom to the goalkeeper. View 5 ties back,
                // which puts 1, 5 and 6 in the vertical chain under the lone forward.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                // Views 2 to 4 copy view 1's TOP and BOTTOM.
                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)

                // 防守型中场
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // View 5 is alone in its row and centered by START and END on ivLinUpBg. It sits
                // between view 6 above and view 1 below.
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                // 四个中场
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[6].id, viewList[7].id, viewList[8].id, viewList[9].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // View 6's top ties to the lone forward, view 10.
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.TOP,
                    viewList[10].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                // Views 7 to 9 copy view 6's TOP and BOTTOM.
                constraintSet.connect(viewList[7].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[8].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[9].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)

                // 前锋
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // The lone forward is centered by START and END. Its top, set just above, is 24
                // below ivLinUpBg's top, and it has no BOTTOM link.
                constraintSet.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }

            "4-2-1-3" -> {
                // 门将
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // Rows by index: 0 goalkeeper; 1-4; 5-6 packed; 7 alone; 8-10 packed at the top.
                // Together with the END link below, this centers the goalkeeper.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // 后卫
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // View 1's top ties to view 5 and view 5's bottom ties back, giving the two-way
                // link between the back four and the pair above.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)

                // 防守型中场
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id),
                    null,
                    ConstraintSet.CHAIN_PACKED
                )
                // View 5's top ties to the lone player, view 7. View 7's bottom in turn ties to
                // view 6, which copies view 5's TOP, so both links meet on the same line.
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // Bottom of the pair rests on the back four's top.
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)

                // View 6 copies view 5's TOP and BOTTOM to share its line.
                constraintSet.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // The pair is a packed chain, which keeps the two views together as one group
                // centered across the width. This margin is the only space between them.
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.START,
                    viewList[5].id,
                    ConstraintSet.END,
                    DensityUtils.dpToPxInt(conParent.context, 60f)
                )


                // 攻击型中场
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.TOP,
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // View 7 is alone in its row and centered by START and END on ivLinUpBg. Its top,
                // set just above, ties to the top row.
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                // 前锋
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_PACKED
                )
                // Top row 24 below the top of ivLinUpBg. The front three are in a packed chain, so
                // they sit side by side as one centered group; every margin between them is 0.
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                constraintSet.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                // Views 9 and 10 follow view 8's top so the front three share one line.
                constraintSet.connect(viewList[9].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[10].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }

            "4-2-2-2" -> {
                // 門將
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // Rows by index: 0 goalkeeper; 1-4; 5-6 packed with a gap; 7-8; 9-10 at the top.
                // Rows 7-8 and 9-10 are not chains: their views line up under views 5 and 6 as two
                // columns. Together with the END link below, this centers the goalkeeper.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // 後衛
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // View 1's top ties to view 5 and view 5's bottom ties back, the two-way link
                // between the back four and the pair above.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)
                // 防守型中场
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id),
                    null,
                    ConstraintSet.CHAIN_PACKED
                )
                // View 5's top ties to view 7, and view 7's bottom ties back, continuing the
                // vertical links up to view 9.
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)

                // View 6 copies view 5's TOP and BOTTOM.
                constraintSet.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // Packed chain keeps the pair as one centered group, and this margin is the only
                // space between them. Views 8 and 10 line up with view 6's start, so this gap also
                // separates the two columns in the rows above.
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.START,
                    viewList[5].id,
                    ConstraintSet.END,
                    DensityUtils.dpToPxInt(conParent.context, 60f)
                )

                // 攻击型中场
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.TOP,
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // View 7 sits between view 9 above and view 5 below.
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.TOP, 0)
                // Only a START link, no END: view 7's left edge lines up with view 5's left edge
                // instead of being centered.
                constraintSet.connect(viewList[7].id, ConstraintSet.START, viewList[5].id, ConstraintSet.START, 0)


                // View 8 copies view 7's TOP and BOTTOM. Its START on view 6's START places it in
                // the second column.
                constraintSet.connect(viewList[8].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[7].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.START, viewList[6].id, ConstraintSet.START, 0)

                // 前锋
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // The forward has only TOP and START links. Its left edge lines up with view 5,
                // the same column as view 7.
                constraintSet.connect(viewList[9].id, ConstraintSet.START, viewList[5].id, ConstraintSet.START, 0)

                // View 10 follows view 9 vertically. Its START on view 6's START places it in the
                // second column, above view 8.
                constraintSet.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                constraintSet.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, viewList[6].id, ConstraintSet.START, 0)
            }

            "4-2-3-1" -> {
                // 门将
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // Rows by index: 0 goalkeeper; 1-4; 5-6; 7-9; 10 alone at the top. Together with
                // the END link below, this centers the goalkeeper.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // 后卫
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // View 1's top ties to view 5 and view 5's bottom ties back. The chain runs 1, 5,
                // 7 up to the lone forward.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)
                // 两个后腰
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // View 5's top ties to view 7, the leader of the three above.
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)

                // View 6 copies view 5's TOP and BOTTOM. This pair is spread, not packed, so it
                // gets three equal gaps across the width.
                constraintSet.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)

                // Row of three below the lone forward; four equal gaps.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[7].id, viewList[8].id, viewList[9].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // View 7's top ties to the lone forward, view 10.
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.TOP,
                    viewList[10].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // View 7's bottom ties back to view 5, closing the two-way link.
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[8].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[7].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[9].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[7].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)
                // 中锋
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // The lone forward is centered by START and END. It has no BOTTOM link and is the
                // chain's upper end.
                constraintSet.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }

            "5-3-2" -> {
                // Rows by index: 0 goalkeeper; 1-5; 6-8; 9-10 at the top. View 0 has only a BOTTOM
                // link to ivLinUpBg.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // START and END both on ivLinUpBg center the goalkeeper.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // 后卫
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id, viewList[5].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // View 1's top ties to view 6, the leader of the row above, and view 6's bottom
                // ties back.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                // Views 2 to 5 copy view 1's TOP and BOTTOM.
                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[5].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)

                // 中场
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[6].id, viewList[7].id, viewList[8].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // View 6's top ties to view 9, the top row's leader.
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.TOP,
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)

                // Views 7 and 8 copy view 6's TOP and BOTTOM.
                constraintSet.connect(viewList[7].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[8].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)

                // 前锋
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Top row 24 below the top of ivLinUpBg. View 9 has no BOTTOM link.
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                constraintSet.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)

                // View 10 follows view 9 vertically so the two forwards share one line.
                constraintSet.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                constraintSet.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }

            "5-4-1" -> {
                // Rows by index: 0 goalkeeper; 1-5; 6-9; 10 alone at the top. View 0 has only a
                // BOTTOM link to ivLinUpBg.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // START and END both on ivLinUpBg center the goalkeeper.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // 后卫
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id, viewList[5].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // View 1's top ties to view 6 and view 6's bottom ties back.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                // Views 2 to 5 copy view 1's TOP and BOTTOM.
                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[5].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)

                // Four-player row; five equal gaps.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[6].id, viewList[7].id, viewList[8].id, viewList[9].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // View 6's top ties to the lone forward, view 10.
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.TOP,
                    viewList[10].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)

                // Views 7 to 9 copy view 6's TOP and BOTTOM.
                constraintSet.connect(viewList[7].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[8].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[9].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)

                // The lone forward is 24 below the top of ivLinUpBg and centered by the START and
                // END links below.
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                constraintSet.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }

            "4-3-1-2" -> {
                // Rows by index: 0 goalkeeper; 1-4; 5-7; 8 alone; 9-10 at the top. View 0 has only
                // a BOTTOM link to ivLinUpBg.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // START and END both on ivLinUpBg center the goalkeeper.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // 后卫
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // View 1's top ties to view 6, while view 5's bottom ties to view 1. View 6 copies
                // view 5's TOP and BOTTOM, so both links refer to the same line.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                // Views 2 to 4 copy view 1's TOP and BOTTOM.
                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)

                // 中场
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id, viewList[7].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // View 5's top ties to the lone player above, view 8.
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                // Views 6 and 7 copy view 5's TOP and BOTTOM.
                constraintSet.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[7].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)

                // 攻击型中场
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // View 8 is alone in its row and centered by START and END. It sits between view 9
                // above and view 5 below.
                constraintSet.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                // 前锋
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Top row 24 below the top of ivLinUpBg. View 9 has no BOTTOM link.
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                constraintSet.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)

                // View 10 follows view 9 vertically so the two forwards share one line.
                constraintSet.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                constraintSet.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }

            "4-4-2" -> {
                // 门将
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // Rows by index: 0 goalkeeper; 1-4 packed; 5-8; 9-10 at the top. START and END on
                // ivLinUpBg center the goalkeeper.
                constraintSet.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                // 后卫
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_PACKED
                )
                // View 1's top ties to view 5 and view 5's bottom ties back.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // The back four's bottom rests on the goalkeeper's top.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    viewList[0].id,
                    ConstraintSet.TOP,
                    0
                )
                // The back four use CHAIN_PACKED, so they sit side by side as one centered group.
                // Every margin in the row is 0, unlike the spread rows elsewhere.
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                // Views 2 to 4 copy view 1's TOP and BOTTOM.
                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)

                // 中场
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id, viewList[7].id, viewList[8].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // View 5's top ties to view 9, the top row's leader.
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                // Views 6 to 8 copy view 5's TOP and BOTTOM. This row is spread, giving five equal
                // gaps.
                constraintSet.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[7].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[8].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)

                // 前锋
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Top row 24 below the top of ivLinUpBg. View 9 has no BOTTOM link.
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                constraintSet.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)

                // View 10 follows view 9 vertically so the two forwards share one line.
                constraintSet.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                constraintSet.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }

            "4-5-1" -> {
                // 门将
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // Rows by index: 0 goalkeeper; 1-4; 5-9; 10 alone at the top. START and END on
                // ivLinUpBg center the goalkeeper.
                constraintSet.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                // 后卫
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // View 1's top ties to view 6, while view 5's bottom ties to view 1. View 6 copies
                // view 5's TOP and BOTTOM, so both links refer to the same line.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                // Views 2 to 4 copy view 1's TOP and BOTTOM.
                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)

                // 中场
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id, viewList[7].id, viewList[8].id, viewList[9].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // View 5's top ties to the lone forward, view 10.
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[10].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                // Views 6 to 9 copy view 5's TOP and BOTTOM. The five-player row is spread, giving
                // six equal gaps.
                constraintSet.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[7].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[8].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[9].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)

                // 前锋
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // The lone forward is centered by START and END. Its top, set just above, is 24
                // below ivLinUpBg's top.
                constraintSet.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }

            "4-3-3" -> {
                // 门将
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // Rows by index: 0 goalkeeper; 1-4; 5-7; 8-10 at the top. START and END on
                // ivLinUpBg center the goalkeeper.
                constraintSet.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                // 后卫
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // View 1's top ties to view 6, while view 5's bottom ties to view 1. View 6 copies
                // view 5's TOP and BOTTOM, so both links refer to the same line.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // The back four's bottom rests on the goalkeeper's top.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    viewList[0].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                // Views 2 to 4 copy view 1's TOP and BOTTOM.
                constraintSet.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSet.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)

                // 中场
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id, viewList[7].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // View 5's top ties to view 9, while view 8 leads the top row. View 9 follows view
                // 8's TOP and BOTTOM, so this is the same line.
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                // Views 6 and 7 copy view 5's TOP and BOTTOM.
                constraintSet.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[7].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)

                // 前锋
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Top row 24 below the top of ivLinUpBg. View 8 has no BOTTOM link.
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                constraintSet.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)

                // Views 9 and 10 follow view 8 vertically so the front three share one line.
                constraintSet.connect(viewList[9].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP)
                constraintSet.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)

                constraintSet.connect(viewList[10].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP)
                constraintSet.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }

        }
        // None of the connections above reach the views until this call writes the set onto
        // conParent's children.
        constraintSet.applyTo(conParent)
    }


}
