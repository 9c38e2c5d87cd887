/*
 * Routes page events into one single-argument callback whose meaning, and the type p1 is cast to,
 * depend on the kind chosen at construction; an argument of another type fails at the cast. The
 * keyword case keeps at most one pending search through the activity's regionFilter job, and the
 * load-state case keeps the empty view and footer in step with the product adapter.
 */
package app.redeem.ui

import android.content.Intent
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.tt.tosport.ui.profile.redeem.ProductDetailActivity
import com.tt.tosport.ui.profile.redeem.RedeemPointsActivity
import com.tt.tosport.ui.profile.redeem.adapter.ProductInfo
import kotlinx.coroutines.launch

/**
 * 兌換點數頁的事件處理。
 * - kind 0：搜尋關鍵字變動 → 取消舊搜尋協程，延遲 500ms 後以 keyword 重新 load
 * - kind 1：收到 Boolean → 以其作為 isFirstLoad 重新 load 商品列表
 * - kind 2：商品點擊 → 開啟 ProductDetailActivity 傳 productId & themeIndex
 * - 其他：productAdapter 載入狀態變動 → 控制空狀態與 bottom adapter，並寫 Log
 */
class RedeemPointsEventHandler(
    private val activity: RedeemPointsActivity,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val keyword = p1 as String
                // Cancelling the previous job during its 500 ms wait means typing fast, e.g. three
                // keys 200 ms apart, triggers one reload for the last keyword.
                activity.regionFilter?.cancel()
                activity.regionFilter = activity.lifecycleScope.launch {
                    KeywordSearchLoader(activity, keyword).run()
                }
            }
            1 -> activity.viewModel.loadProductList(redeemOnly = p1 as Boolean)
            2 -> {
                val info = p1 as ProductInfo
                val intent = Intent(activity, ProductDetailActivity::class.java)
                intent.putExtra("productId", info.id)
                intent.putExtra("themeIndex", info.themeIndex)
                activity.startActivity(intent)
            }
            else -> {
                val loadStates = p1 as CombinedLoadStates

                // The empty view shows only after a finished refresh left no items, not while the
                // first page is still loading.
                val showEnd = loadStates.refresh is LoadState.NotLoading &&
                        activity.productAdapter.itemCount == 0
                activity.pointEmpty.setVisible(showEnd)

                val hasItems = activity.productAdapter.itemCount > 0
                // Notifying only on a change avoids redrawing the footer on every load-state
                // emission.
                if (activity.bottomAdapter.showFooter != hasItems) {
                    activity.bottomAdapter.showFooter = hasItems
                    activity.bottomAdapter.notifyDataSetChanged()
                }

                val msg = """
                        refresh=${loadStates.refresh}
                        append=${loadStates.append}
                        end=${loadStates.append.endOfPaginationReached}
                        itemCount=${activity.productAdapter.itemCount}
                    """.trimIndent()
                Log.e("Paging", msg)
                // The footer follows the append state, i.e. loading of further pages.
                activity.bottomAdapter.loadState = loadStates.append
            }
        }
    }
}
