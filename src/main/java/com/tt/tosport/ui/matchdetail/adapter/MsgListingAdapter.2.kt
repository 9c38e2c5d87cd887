package com.tt.tosport.ui.matchdetail.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.response.LineUp
import com.tt.tosport.util.DensityUtils

/**
 * RecyclerView adapter for the match detail screen. createZdPlayerLayout turns a lineup list and a
 * formation string into player views placed over a pitch image with a ConstraintSet.
 */
class MsgListingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the views created by the latest createZdPlayerLayout call, in the same order as its
     * list. The formation branches address players only by index into this list, so index 0 is
     * always the bottom-anchored view and the highest indices form the row pinned to the top of
     * ivLinUpBg. The list is shared by every call on this adapter and holds only the most recent
     * call's views.
     */
    private val viewList = mutableListOf<ConstraintLayout>()

    // Adds one view per player to conParent and places the views on the pitch image
    // according to the formation.
    private fun createZdPlayerLayout(
        list: ArrayList<LineUp.ZdLineUps>,
        formation: String,
        conParent: ConstraintLayout,
        ivLinUpBg: ImageView
    ) {
        // The list is cleared first so that index 0 is the first player of this call's list.
        // Leftover entries from an earlier call would shift every index the formation branches
        // use.
        viewList.clear()
        // Player views are removed only when the parent holds exactly 12 children, meaning one
        // child at index 0 plus 11 player views from an earlier call. Example: a parent with one
        // child of its own reaches 12 children after an 11-player call. The next call drops it
        // back to 1 and adds 11 again, ending at 12.
        if (conParent.childCount == 12) {
            // This removes 11 children starting at index 1, so the child at index 0 stays in place
            // and keeps its id and constraints.
            conParent.removeViews(1, 11)
        }
        // Loop order fixes index order: the n-th player in list becomes viewList[n], and that
        // index alone decides which row and slot the player gets below.
        for (ups in list) {
            // Each player gets its own ConstraintLayout, so the calls below can add content into
            // it while the outer ConstraintSet moves it as one unit.
            val constraintLayout = ConstraintLayout(conParent.context)
            // WRAP_CONTENT lets each player view take the size of what is added into it. The
            // chains below spread or pack the views using these measured sizes.
            val p = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            // The view is added to viewList in loop order, so its index here is the index the
            // formation branches below refer to.
            viewList.add(constraintLayout)
            // Each view needs a fresh id because ConstraintSet addresses children only by id. Ids
            // from View.generateViewId do not clash with resource ids such as ivLinUpBg.id. The id
            // must be set before set.clone(conParent) copies the children.
            constraintLayout.id = View.generateViewId()
            // The view must be a child of conParent before the clone below. applyTo only acts on
            // views that are children of conParent, so constraints for a view that was never added
            // would have no effect.
            conParent.addView(constraintLayout, p)
            // Every player gets this call, with or without events. The first argument is 0 for
            // every player.
            createNumberText(0, ups.shirtNumber, constraintLayout)
            // Event content is built only for a non-null, non-empty events list. A null or empty
            // list leaves the player with only what the call above added. The !! on the next line
            // relies on this check.
            if (ups.events?.isNotEmpty() == true) {
                createEventLayout(ups.events!!, constraintLayout)
            }
        }
        // All connections are collected in one ConstraintSet and written at the end, so nothing on
        // screen changes until applyTo runs.
        val set = ConstraintSet()
        // clone copies the current constraints of every child, including ivLinUpBg and the new
        // player views. Because of this, applyTo keeps whatever is not reconnected below. The
        // clone has to follow the loop so that every player view is already a child of conParent
        // when it is copied.
        set.clone(conParent)
        // The formation is matched as an exact string. A value not listed here falls through with
        // no connections, and the player views keep only what clone copied. Every listed branch
        // reads viewList[0] through viewList[10], so the list needs at least 11 entries or
        // indexing throws IndexOutOfBoundsException. Entries past index 10 get views but no
        // connections. Each branch builds rows from the bottom up: index 0 sits alone at the
        // bottom of ivLinUpBg, the last indices are pinned to its top, and within a row the lowest
        // index is on the start side.
        when (formation) {
            "4-4-2" -> {
                // Rows from bottom to top are 0 | 1-4 | 5-8 | 9-10, which is 1 + 4 + 4 + 2 = 11
                // views. Index 0 sits above the bottom edge of ivLinUpBg with a margin of 24f
                // passed through DensityUtils.dpToPxInt. Every branch uses this same bottom anchor
                // for index 0.
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                // Connecting both START and END to ivLinUpBg centers the single view horizontally
                // over the image. Every single-view row below uses the same pair of connections.
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // In this branch the first row above index 0 is CHAIN_PACKED, so views 1-4 sit
                // side by side around the middle instead of spreading to the edges. The chain call
                // sets the chain style on the first view. The START/END connections after it tie
                // the row's outer ends to ivLinUpBg and link each neighbour to the next in both
                // directions.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_PACKED
                )
                // Index 1 is the vertical anchor of its row. Its top links to the bottom of index
                // 5 and its bottom to the top of index 0, so the row sits between the row above
                // and index 0.
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                // Neighbour links run both ways, END to the next START and START to the previous
                // END. Only the outer views of the row touch ivLinUpBg.
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                // The other views of the row copy TOP and BOTTOM from index 1, so all four share
                // one vertical position. Moving the row means changing only index 1's vertical
                // links.
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)
                // Views 5-8 use CHAIN_SPREAD with no weights, so they keep their own widths and
                // the free space is split evenly. Example: four 40 px views across a 400 px span
                // leave 400 - 160 = 240 px, which becomes five gaps of 48 px each.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id, viewList[7].id, viewList[8].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 5 is held between the bottom of index 9 and the top of index 1. Since
                // index 1 also links back to index 5, the two rows depend on each other for their
                // vertical position.
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                set.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                set.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                set.connect(viewList[8].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[8].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)
                // The top row has two views, 9 and 10, spread across the width.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // The top row is pinned below the top edge of ivLinUpBg by the same 24f margin
                // through dpToPxInt. Together with index 0 at the bottom, this fixes the vertical
                // span that the middle rows share.
                set.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                set.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                set.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "4-3-3" -> {
                // Rows from bottom to top are 0 | 1-4 | 5-7 | 8-10, which is 1 + 4 + 3 + 3 = 11
                // views.
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Here the top of index 1 links to index 6, the middle view of the row above,
                // rather than to that row's first view. Index 6 in turn takes its TOP and BOTTOM
                // from index 5.
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)
                // The middle row has three views, 5-7, spread evenly across the width.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id, viewList[7].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 5 hangs from the bottom of index 9, the middle view of the top row, and
                // sits above index 1.
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                set.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                set.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                // The three top views spread across the width. Index 8 carries the top margin, and
                // 9 and 10 copy its TOP and BOTTOM.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                set.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                set.connect(viewList[9].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP)
                set.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)
                set.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                set.connect(viewList[10].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP)
                set.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "4-1-4-1" -> {
                // Rows from bottom to top are 0 | 1-4 | 5 | 6-9 | 10, which is 1 + 4 + 1 + 4 + 1 =
                // 11 views.
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // The top of index 1 links to index 5, the lone view of the next row up.
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)
                // Index 5 is alone in its row, so it has no chain. It is centered by START and END
                // on ivLinUpBg and held vertically between index 6 above and index 1 below.
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[5].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // The second four-wide row, 6-9, spreads evenly. Index 6 is its vertical anchor.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[6].id, viewList[7].id, viewList[8].id, viewList[9].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 6 hangs from the bottom of the top view, index 10, and sits above the lone
                // index 5.
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[10].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                set.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)
                set.connect(viewList[8].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                set.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)
                set.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                set.connect(viewList[9].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                set.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[9].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)
                // Index 10 is alone at the top. It is pinned by the 24f margin and centered by the
                // two connections that follow.
                set.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }
            "4-1-2-3" -> {
                // Rows from bottom to top are 0 | 1-4 | 5 | 6-7 | 8-10, which is 1 + 4 + 1 + 2 + 3
                // = 11 views.
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 1 is held between the bottom of index 5 and the top of index 0.
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)
                // Index 5 is alone and centered on ivLinUpBg. Its top links to index 7, the second
                // view of the pair above.
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[5].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // The pair 6 and 7 spreads across the width. Example: two 40 px views across a 400
                // px span leave 320 px, which becomes three gaps of about 106 px each.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[6].id, viewList[7].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 6 hangs from the bottom of index 8 and sits above index 5. Index 7 copies
                // index 6's vertical position.
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                set.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // The top row, 8-10, spreads across the width.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 8 carries the top margin, and 9 and 10 take their TOP from it.
                set.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                set.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[9].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                set.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                set.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                set.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "4-2-1-3" -> {
                // Rows from bottom to top are 0 | 1-4 | 5-6 | 7 | 8-10, which is 1 + 4 + 2 + 1 + 3
                // = 11 views.
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)
                // The pair 5 and 6 is CHAIN_PACKED, so the two stay together as a group centered
                // over the width instead of spreading to the sides.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id),
                    null,
                    ConstraintSet.CHAIN_PACKED
                )
                // Index 5 hangs from the bottom of index 7, the lone view above, and sits above
                // index 1. Index 6 copies index 5 vertically.
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // The 60f margin, passed through dpToPxInt, on index 6's start is the fixed gap
                // inside the packed pair. Changing it widens or narrows the pair while it stays
                // centered. The 4-2-2-2 branch uses the same value.
                set.connect(
                    viewList[6].id,
                    ConstraintSet.START,
                    viewList[5].id,
                    ConstraintSet.END,
                    DensityUtils.dpToPxInt(conParent.context, 60f)
                )
                // Index 7 is alone and centered. It is held between the bottom of index 8 and the
                // top of index 6.
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.TOP, 0)
                set.connect(viewList[7].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // The top row is also CHAIN_PACKED, so 8-10 are grouped at the center rather than
                // spread to the edges.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_PACKED
                )
                // Index 8 carries the top margin, and 9 and 10 take their TOP from it.
                set.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                set.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[9].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                set.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                set.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                set.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "4-2-2-2" -> {
                // Rows from bottom to top are 0 | 1-4 | 5-6 | 7-8 | 9-10, which is 1 + 4 + 2 + 2 +
                // 2 = 11 views.
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)
                // The pair 5 and 6 is packed with the same 60f gap as in 4-2-1-3. The two rows
                // above take their horizontal positions from this pair.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id),
                    null,
                    ConstraintSet.CHAIN_PACKED
                )
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(
                    viewList[6].id,
                    ConstraintSet.START,
                    viewList[5].id,
                    ConstraintSet.END,
                    DensityUtils.dpToPxInt(conParent.context, 60f)
                )
                // Rows 7-8 and 9-10 are not chains. Each of their views copies the START of index
                // 5 or index 6, so 7 and 9 stand in a column over 5, and 8 and 10 over 6.
                // Re-spacing 5 and 6 moves all four.
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[7].id, ConstraintSet.START, viewList[5].id, ConstraintSet.START, 0)
                // Index 8 copies index 7's TOP and BOTTOM, so the two share one vertical position.
                set.connect(viewList[8].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.TOP, 0)
                set.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[7].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[8].id, ConstraintSet.START, viewList[6].id, ConstraintSet.START, 0)
                // Index 9 is pinned by the top margin. Index 10 copies index 9 vertically and
                // index 6 horizontally.
                set.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[9].id, ConstraintSet.START, viewList[5].id, ConstraintSet.START, 0)
                set.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                set.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[10].id, ConstraintSet.START, viewList[6].id, ConstraintSet.START, 0)
            }
            "4-2-3-1" -> {
                // Rows from bottom to top are 0 | 1-4 | 5-6 | 7-9 | 10, which is 1 + 4 + 2 + 3 + 1
                // = 11 views.
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)
                // The pair 5 and 6 uses CHAIN_SPREAD here, not packed as in 4-2-1-3 and 4-2-2-2,
                // so the two move out toward the sides.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                // The row 7-9 spreads across the width. Index 7 hangs from the bottom of the lone
                // top view, index 10.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[7].id, viewList[8].id, viewList[9].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[10].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[7].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)
                set.connect(viewList[8].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.TOP, 0)
                set.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[7].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                set.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)
                set.connect(viewList[9].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.TOP, 0)
                set.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[7].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[9].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)
                // Index 10 is alone at the top, pinned by the margin and centered on ivLinUpBg.
                set.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }
            "4-3-1-2" -> {
                // Rows from bottom to top are 0 | 1-4 | 5-7 | 8 | 9-10, which is 1 + 4 + 3 + 1 + 2
                // = 11 views.
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // The top of index 1 links to index 6, the middle view of the three-wide row
                // above.
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id, viewList[7].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 5 hangs from the bottom of the lone index 8 and sits above index 1.
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                set.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                set.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                // Index 8 is alone and centered. It is held between the bottom of index 9 and the
                // top of index 5.
                set.connect(viewList[8].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[8].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // The top pair, 9 and 10, starts from index 9, which is pinned by the margin.
                // Index 10 copies index 9 vertically.
                set.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                set.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                set.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "5-3-2" -> {
                // Rows from bottom to top are 0 | 1-5 | 6-8 | 9-10, which is 1 + 5 + 3 + 2 = 11
                // views.
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // The first row is five wide, so index 5 belongs to it here. In the four-wide
                // branches, index 5 starts the next row instead.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id, viewList[5].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // The top of index 1 links to index 6, the first view of the three-wide row above.
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                set.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[5].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[6].id, viewList[7].id, viewList[8].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 6 hangs from the bottom of index 9 and sits above index 1. Indexes 7 and 8
                // copy its vertical position.
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                set.connect(viewList[8].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                set.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[8].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // The top pair, 9 and 10, is anchored by the margin on index 9.
                set.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                set.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                set.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "5-4-1" -> {
                // Rows from bottom to top are 0 | 1-5 | 6-9 | 10, which is 1 + 5 + 4 + 1 = 11
                // views.
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id, viewList[5].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // The top of index 1 links to index 6, the first view of the four-wide row above.
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                set.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[5].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)
                // The row 6-9 spreads across the width, with index 6 as its vertical anchor.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[6].id, viewList[7].id, viewList[8].id, viewList[9].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 6 hangs from the bottom of the lone top view, index 10, and sits above
                // index 1.
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[10].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                set.connect(viewList[8].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                set.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)
                set.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                set.connect(viewList[9].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                set.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[9].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)
                // Index 10 is alone at the top, pinned by the margin and centered on ivLinUpBg.
                set.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }
            "4-5-1" -> {
                // Rows from bottom to top are 0 | 1-4 | 5-9 | 10, which is 1 + 4 + 5 + 1 = 11
                // views.
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // The top of index 1 links to index 6, the second view of the five-wide row above,
                // while that row's vertical anchor is index 5.
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)
                // The five-wide row 5-9 spreads evenly. Example: five 40 px views across a 400 px
                // span leave 200 px, which becomes six gaps of about 33 px each.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id, viewList[7].id, viewList[8].id, viewList[9].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 5 hangs from the bottom of index 10 and sits above index 1. Views 6-9 copy
                // its TOP and BOTTOM.
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[10].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                set.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                set.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                set.connect(viewList[8].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                set.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)
                set.connect(viewList[9].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                set.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[9].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)
                // Index 10 is alone at the top, pinned by the margin and centered on ivLinUpBg.
                set.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }
            "3-3-1-3" -> {
                // Rows from bottom to top are 0 | 1-3 | 4-6 | 7 | 8-10, which is 1 + 3 + 3 + 1 + 3
                // = 11 views.
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // The first row is three wide, so index 4 starts the next row here. In the
                // four-wide branches, index 4 is still in the first row.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 1 is held between the bottom of index 4 and the top of index 0.
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[4].id, viewList[5].id, viewList[6].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 4 hangs from the bottom of the lone index 7 and sits above index 1.
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                set.connect(viewList[4].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)
                set.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                // Index 7 is alone and centered. It is held between the bottom of index 8 and the
                // top of index 4.
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[7].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // The top row, 8-10, is anchored by the margin on index 8. The other two copy
                // index 8's TOP and BOTTOM.
                set.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                set.connect(viewList[9].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                set.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                set.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                set.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "3-4-1-2" -> {
                // Rows from bottom to top are 0 | 1-3 | 4-7 | 8 | 9-10, which is 1 + 3 + 4 + 1 + 2
                // = 11 views.
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                // The four-wide row 4-7 spreads across the width, with index 4 as its vertical
                // anchor.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[4].id, viewList[5].id, viewList[6].id, viewList[7].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 4 hangs from the bottom of the lone index 8 and sits above index 1.
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                set.connect(viewList[4].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)
                set.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                set.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // Index 8 is alone and centered. It is held between the bottom of index 9 and the
                // top of index 4.
                set.connect(viewList[8].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[8].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // The top pair, 9 and 10, is anchored by the margin on index 9.
                set.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                set.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP, 0)
                set.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "3-4-2-1" -> {
                // Rows from bottom to top are 0 | 1-3 | 4-7 | 8-9 | 10, which is 1 + 3 + 4 + 2 + 1
                // = 11 views.
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[4].id, viewList[5].id, viewList[6].id, viewList[7].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 4 hangs from the bottom of index 8, the first view of the pair above.
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                set.connect(viewList[4].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)
                set.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                set.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                set.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // The pair 8 and 9 spreads across the width. Index 8 hangs from the lone top view,
                // index 10, and sits above index 4.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[8].id, viewList[9].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                set.connect(viewList[8].id, ConstraintSet.TOP, viewList[10].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                set.connect(viewList[9].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                set.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[9].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)
                // Index 10 is alone at the top, pinned by the margin and centered on ivLinUpBg.
                set.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }
            "3-5-2" -> {
                // Rows from bottom to top are 0 | 1-3 | 4-8 | 9-10, which is 1 + 3 + 5 + 2 = 11
                // views.
                set.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                set.connect(viewList[1].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                set.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                set.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                set.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[3].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)
                // The five-wide row 4-8 spreads across the width, with index 4 as its vertical
                // anchor.
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[4].id, viewList[5].id, viewList[6].id, viewList[7].id, viewList[8].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Index 4 hangs from the bottom of index 9 and sits above index 1.
                set.connect(viewList[4].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                set.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                set.connect(viewList[4].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[5].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[5].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)
                set.connect(viewList[6].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                set.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)
                set.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                set.connect(viewList[8].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                set.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[8].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)
                set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[9].id, viewList[10].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // The top pair, 9 and 10, is anchored by the margin on index 9. Index 10 copies
                // index 9 vertically.
                set.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(conParent.context, 24f)
                )
                set.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                set.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                set.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                set.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                set.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                set.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
        }
        // applyTo writes the collected constraints onto the children of conParent. None of the
        // connections above affect the layout until this call.
        set.applyTo(conParent)
    }

}
