/*
 * Adds a bottom gap of expert_plan_gap pixels under each child whose adapter position is at or
 * past the given adapter's item count. Other children, and detached ones reporting NO_POSITION
 * (-1), get no offsets.
 */
package app.welberen

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

internal class ExpertPlanItemDecoration(
    private val adapter: PlanListView,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) >= adapter.itemCount) {
            outRect.bottom = view.resources.getDimensionPixelSize(R.dimen.expert_plan_gap)
        }
    }
}
