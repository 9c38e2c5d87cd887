/*
 * Exposes several activity actions through one no-argument function whose behaviour is fixed by
 * the kind passed at construction. Navigation and dialog cases act as side effects and return
 * Unit, while two cases return objects owned by the activity instead. Dialog cases read the
 * current selections from the view model, so a reopened dialog starts with what was chosen before.
 */
package app.redeem.ui

import android.content.Intent
import com.tt.tosport.ui.profile.redeem.CategoryDialogFragment
import com.tt.tosport.ui.profile.redeem.RedeemPointsActivity
import com.tt.tosport.ui.profile.redeem.RedeemRecordActivity
import com.tt.tosport.ui.profile.redeem.RegionDialogFragment

/**
 * 兌換點數頁的動作處理。
 * - kind 0：開啟兌換記錄 Activity
 * - kind 1：已有區域資料時開啟 [RegionDialogFragment]
 * - kind 2：已有分類資料時開啟 [CategoryDialogFragment]
 * - kind 3：回傳 viewModelStore
 * - 其他：回傳 defaultViewModelCreationExtras
 */
class RedeemPointsActionHandler(
    private val activity: RedeemPointsActivity,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> activity.startActivity(Intent(activity, RedeemRecordActivity::class.java))
            1 -> {
                // Without loaded regions nothing opens, so a tap before the data arrives is
                // ignored.
                if (activity.regionList.isNotEmpty()) {
                    val selectedIds = activity.viewModel.selectedRegionIds
                    val tag = "RegionDialogFragment"
                    // The tag lookup keeps a second tap from stacking another dialog while one is
                    // already shown.
                    if (activity.supportFragmentManager.findFragmentByTag(tag) == null) {
                        RegionDialogFragment.newInstance(activity.regionList, selectedIds)
                            .show(activity.supportFragmentManager, tag)
                    }
                }
            }
            2 -> {
                if (activity.categoryList.isNotEmpty()) {
                    val selectedIds = activity.viewModel.selectedCategoryIds
                    val tag = "CategoryDialogFragment"
                    if (activity.supportFragmentManager.findFragmentByTag(tag) == null) {
                        CategoryDialogFragment.newInstance(
                            activity.categoryList,
                            selectedIds
                        ).show(activity.supportFragmentManager, tag)
                    }
                }
            }
            3 -> return activity.viewModelStore
            else -> return activity.defaultViewModelCreationExtras
        }
        // Reached only by kinds 0 to 2, whose actions yield no value.
        return Unit
    }
}
