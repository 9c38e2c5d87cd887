/*
 * Exercises the redeem shop list: paging, opening a product, the region and category filter
 * dialogs, the redeemable-only switch and the search. Products sit in a paged productAdapter
 * inside concatAdapter. Tests read product names from the adapter's snapshot and reach the
 * header's controls through headerAdapter's holder binding. Filters are chosen with pick, which
 * works the dialog the header opened, and each choice is checked against the exact set of names
 * the gateway returns for it.
 */
package com.tt.tosport.ui.profile.redeem

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.server.Owners
import java.time.Duration

/** The redeem shop (job N3): its products, a page at a time, and its region and category filters, its search and its redeemable-only switch. */
class RedeemPointsActivityTest : GatewayTest() {

    @Test
    fun theShopListsProductsAndPagesOn() {
        loginAs("shop@example.com")
        Screens.startSession()
        val shop = Screens.open(RedeemPointsActivity::class.java)

        // The first page holds at least six products. Scrolling to the last position of the whole
        // concatenated list loads the next page, which brings the total to eight.
        Screens.waitUntil("the first page") { shop.productAdapter.itemCount >= 6 }
        assertEquals("Coffee voucher", shop.productAdapter.snapshot().items.first().productName)

        shop._binding.recyclerView.scrollToPosition(shop.concatAdapter.itemCount - 1)
        Screens.waitUntil("the next page") { shop.productAdapter.itemCount == 8 }

        // The test expects row 1 to carry the first snapshot item's id, since row 0 of the
        // RecyclerView comes before the first product.
        Screens.row(shop._binding.recyclerView, 1).performClick()
        val detail = shadowOf(shop).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, detail.component?.className)
        assertEquals(shop.productAdapter.snapshot().items.first().id, detail.getStringExtra("productId"))
    }

    /**
     * A set is used, so comparisons ignore order and duplicates.
     */
    private fun RedeemPointsActivity.names() = productAdapter.snapshot().items.map { it.productName }.toSet()

    /** Ticks the row [name] in the filter dialog [tag] that the header opened, then closes the dialog. */
    private fun RedeemPointsActivity.pick(tag: String, name: String) {
        // The dialog attaches through a fragment transaction, so the wait is for the tagged
        // fragment to have a view. The nullable cast tolerates the fragment not existing yet.
        Screens.waitUntil(tag) { (supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.view != null }
        val dialog = (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
        val rows = dialog.findViewById<RecyclerView>(R.id.rcView)
        Screens.waitUntil("the rows of $tag") { rows.childCount > 0 }
        // findViewsWithText collects descendants whose text contains name, ignoring case. The
        // first row with any match is clicked.
        rows.children.first { row -> ArrayList<View>().also { row.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
            .performClick()
        // The dialog is closed after the tick, and the caller then waits for the list to reload.
        dialog.findViewById<View>(R.id.btnClose).performClick()
    }

    @Test
    fun theRegionAndCategoryFiltersAskTheServerForTheirProducts() {
        loginAs("shop@example.com")
        Screens.startSession()
        val shop = Screens.open(RedeemPointsActivity::class.java)
        // Both filter lists and some products must be loaded before the header is used, so that
        // the dialogs have rows.
        Screens.waitUntil("the shop") { shop.regionList.isNotEmpty() && shop.categoryList.isNotEmpty() && shop.productAdapter.itemCount > 0 }
        // The header holder exists only once the header is bound, and the !! fails the test
        // otherwise.
        val header = shop.headerAdapter.holder!!.binding

        header.llSelectArea.performClick()
        shop.pick("RegionDialogFragment", "Europe")
        // The region alone yields three products. Adding the category keeps two of them, which
        // shows both filters apply together.
        Screens.waitUntil("Europe's products") { shop.names() == setOf("Smart band", "Signed match ball", "Stadium tour ticket") }
        assertEquals("Europe", header.tvRegion.text.toString())

        header.llSelectType.performClick()
        shop.pick("CategoryDialogFragment", "Merchandise")
        Screens.waitUntil("Europe's merchandise") { shop.names() == setOf("Signed match ball", "Stadium tour ticket") }
        // The header shows the chosen category's name after the dialog closes.
        assertEquals("Merchandise", header.tvCategory.text.toString())
    }

    @Test
    fun onlyRedeemableAndTheSearchNarrowTheList() {
        // 1300 points are credited before the session starts, so the redeemable-only switch has a
        // balance to compare against.
        gateway.state.points.add(Owners.user(loginAs("saver@example.com")), 1300, "bonus", "Welcome bonus")
        Screens.startSession()
        val shop = Screens.open(RedeemPointsActivity::class.java)
        Screens.waitUntil("the shop") { shop.productAdapter.itemCount > 0 }
        val header = shop.headerAdapter.holder!!.binding

        // Setting isChecked notifies the switch's change listener, as a tap would.
        header.swOnly.isChecked = true
        Screens.waitUntil("what 1300 points buy") { shop.names() == setOf("Coffee voucher", "Mobile data top-up", "Streaming month pass") }

        header.etSearch.setText("pass")
        // The search runs on the keyboard's search action. The looper is then idled 500 ms so that
        // any delayed work can run.
        header.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The search combines with the switch: of the three redeemable names, only one contains
        // "pass".
        Screens.waitUntil("the search") { shop.names() == setOf("Streaming month pass") }
    }
}
