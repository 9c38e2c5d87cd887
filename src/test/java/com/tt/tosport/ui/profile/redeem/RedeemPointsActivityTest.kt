package com.tt.tosport.ui.profile.redeem

import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Test

/** The redeem shop (job N3): its products, a page at a time. */
class RedeemPointsActivityTest : GatewayTest() {

    @Test
    fun theShopListsProductsAndPagesOn() {
        loginAs("shop@example.com")
        Screens.startSession()
        val shop = Screens.open(RedeemPointsActivity::class.java)

        Screens.waitUntil("the first page") { shop.productAdapter.itemCount >= 6 }
        assertEquals("Coffee voucher", shop.productAdapter.snapshot().items.first().productName)

        shop._binding.recyclerView.scrollToPosition(shop.concatAdapter.itemCount - 1)
        Screens.waitUntil("the next page") { shop.productAdapter.itemCount == 8 }
    }
}
