package app.redeem.ui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.tt.tosport.R
import com.tt.tosport.ui.profile.redeem.RedeemPointsActivity
import kotlinx.coroutines.launch
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * 篩選結果監聽與重新整理回呼。
 * - filterKind 1：區域篩選完成 → 更新 selectedRegionIds 與標題列區域名稱，依區域重新 load
 * - 其他：分類篩選完成 → 更新 selectedCategoryIds 與標題列分類名稱，依分類重新 load
 * - onRefresh()：依目前的區域與分類重新載入商品，並重新收集使用者點數
 */
class RedeemFilterResultListener(
    private val activity: RedeemPointsActivity,
    private val filterKind: Int,
) : FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        if (filterKind == 1) {
            // A missing list is treated as empty, meaning no region filter, and the fallback name
            // shows "all regions".
            val selectedIds = bundle.getStringArrayList("selectedRegionIds") ?: emptyList()
            activity.viewModel.selectedRegionIds = selectedIds.toMutableList()
            val selectedName = bundle.getString("selectedRegionName") ?: activity.getString(R.string.str_all_regions)
            activity.headerAdapter.region = selectedName
            // The header holder may not be bound yet; the stored region field lets it render the
            // name when it binds later.
            activity.headerAdapter.holder?.binding?.tvRegion?.text = activity.headerAdapter.region
            // Only region IDs are passed, so the category filter is not part of this reload.
            activity.viewModel.loadProductList(selectedIds)

        } else {
            val selectedIds = bundle.getStringArrayList("selectedCategoryIds") ?: emptyList()
            activity.viewModel.selectedCategoryIds = selectedIds.toMutableList()
            val selectedName = bundle.getString("selectedCategoryName") ?: activity.getString(R.string.str_all_types)
            activity.headerAdapter.category = selectedName
            activity.headerAdapter.holder?.binding?.tvCategory?.text = activity.headerAdapter.category
            // Only category IDs are passed here; region IDs are not sent with this reload.
            activity.viewModel.loadProductList(categoryIds = selectedIds)
        }
    }

    /**
     * The balance coroutine runs on the activity's lifecycleScope and is cancelled when it is
     * destroyed.
     */
    override fun onRefresh() {
        // The products reload from their first page, keeping the current region and category filters.
        activity.productAdapter.refresh()
        activity.lifecycleScope.launch {
            UserBalanceCollector(activity).run()
        }
    }
}
