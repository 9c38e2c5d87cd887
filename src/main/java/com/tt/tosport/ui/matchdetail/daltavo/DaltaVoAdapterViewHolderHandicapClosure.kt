/*
 * Lays items out in three columns and reports that it cannot scroll vertically, so the grid itself
 * never moves its rows.
 */
package com.tt.tosport.ui.matchdetail.daltavo

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class DaltaVoAdapterViewHolderHandicapClosure internal constructor(context: Context) : GridLayoutManager(context, 3) {
    //禁止垂直滚动
    override fun canScrollVertically(): Boolean = false
}
