package com.tt.tosport.ui.basketball.selvanor

import android.content.Context
import app.matchdetail2.ChooseDialog
import app.network.ReviewStore
import com.tt.tosport.R

/**
 * Picks how the basketball standings show a team's record: "0" the points data, "1" wins over
 * losses (the choice is kept under "pointDataType").
 */
class PointDataTypeDialog(private val context: Context, private val onSelected: (String) -> Unit) {
    fun show() {
        val items = listOf(
            context.getString(R.string.s_score_shooter_data),
            "${context.getString(R.string.s_score_point_win)}/${context.getString(R.string.s_score_point_burden)}"
        )
        val current = ReviewStore.getInstance(context).get("pointDataType")
        // An unset choice (empty string) counts as "0", the points data; any other stored value
        // selects wins over losses.
        val selected = if (current.isEmpty() || current == "0") 0 else 1
        // The picked index goes back as a string, 0 as "0" and 1 as "1", the same values this
        // method reads.
        ChooseDialog.newInstance(context, items, items[selected], selected) { index -> onSelected(index.toString()) }.show()
    }
}
