/*
 * Product detail screen for point redemption. It reads the product ID from the intent, asks the
 * view model to load the detail and points, and shows SKUs in a grid with an HTML description in a
 * WebView. Choosing a SKU goes through bindSelectedSku, which stores it, updates the price, points
 * and redeem button, then recomputes the points summary. The redeem button only submits when the
 * selected SKU has status 1. submitRedeem sends that SKU's ID to the view model, plus receiver
 * fields when an address is given.
 */
package com.tt.tosport.ui.profile.redeem

import app.collect.SportTypeAdapter
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityProductDetailBinding
import com.tt.tosport.dialog.TipsDialog
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.profile.redeem.adapter.SkuInfo
import com.tt.tosport.viewmodel.RedeemPointViewModel
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlinx.coroutines.launch
import app.redeem.ui.RedeemConfirmCallback
import redeem.GridSpacingDecoration
import redeem.ProductDetail
import redeem.RedeemAddress
import ui.ProductWebViewClient
import util.formatPoints

class ProductDetailActivity : BaseActivity() {

    lateinit var _binding: ActivityProductDetailBinding
    lateinit var skuAdapter: SportTypeAdapter
    val viewModel: RedeemPointViewModel by viewModels()

    val skuList = ArrayList<SkuInfo>()
    private var selectedSku: SkuInfo? = null
    private var productId = ""
    var availablePointsText: String? = null
    var pendingState: ProductDetail? = null
    var tipsDialog: TipsDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false

        _binding = ActivityProductDetailBinding.inflate(layoutInflater)
        setContentView(_binding.root)

        // Keep the content clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(_binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only top and bottom padding follow the system bars. Returning the insets unconsumed
            // lets child views receive them too.
            v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, systemBars.bottom)
            insets
        }

        _binding.toolbar.txtToolBarTitle.text = getString(R.string.str_product_details)
        _binding.toolbar.txtToolBarTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.redeem_toolbar_title_text_size),
        )

        productId = intent.getStringExtra("productId") ?: ""
        intent.getIntExtra("themeIndex", DEFAULT_THEME_INDEX)

        _binding.toolbar.imgBack.setOnClickListener { finish() }

        _binding.btnRedeem.setOnClickListener {
            // Without a selected SKU of status 1 the click does nothing. Redeeming from here sends
            // no address.
            if (!canRedeem) return@setOnClickListener
            submitRedeem(null)
        }

        skuAdapter = SportTypeAdapter(skuList, RedeemConfirmCallback(this, 0))

        // 8dp is converted to pixels and truncated, so density 2.75 gives 22px. This value is
        // passed as both spacing arguments.
        val spacingPx = (8 * resources.displayMetrics.density).toInt()
        _binding.rvSku.addItemDecoration(
            GridSpacingDecoration(
                spacingPx,
                spacingPx,
            ),
        )

        _binding.rvSku.adapter = skuAdapter
        _binding.webDescription.settings.apply {
            // JavaScript stays off. Wide viewport with overview mode scales the description page
            // to the view width.
            javaScriptEnabled = false
            domStorageEnabled = true
            loadsImagesAutomatically = true
            useWideViewPort = true
            loadWithOverviewMode = true
            builtInZoomControls = false
            displayZoomControls = false
        }
        _binding.webDescription.setBackgroundColor(Color.TRANSPARENT)
        _binding.webDescription.background = null
        _binding.webDescription.isVerticalScrollBarEnabled = false
        _binding.webDescription.isHorizontalScrollBarEnabled = false
        _binding.webDescription.webViewClient = ProductWebViewClient()

        // The points call only runs with a non-blank product ID. The detail query below is
        // launched in its own coroutine either way.
        if (productId.isNotBlank()) {
            val params = mapOf("productId" to productId)
            lifecycleScope.launch {
                viewModel.updatePointsAfterRedeem(
                    this@ProductDetailActivity,
                    params
                )
            }
        }
        lifecycleScope.launch {
            viewModel.queryRedeemProductDetail(this@ProductDetailActivity, productId)
        }
    }

    private val canRedeem: Boolean
        get() = selectedSku != null && selectedSku?.status == 1


    fun submitRedeem(address: RedeemAddress?) {
        val skuId = selectedSku?.skuId
        // A null or blank SKU ID means no request is sent.
        if (!skuId.isNullOrBlank()) {
            val params = linkedMapOf<String, Any>(
                "skuId" to skuId,
            )
            // Receiver fields are added only when an address is passed. The linked map keeps skuId
            // first in insertion order.
            address?.let {
                params["receiverName"] = it.name
                params["receiverPhone"] = it.phone
                params["receiverAddress"] = it.address
            }

            lifecycleScope.launch {
                viewModel.submitRedeemRequest(this@ProductDetailActivity, params)
            }
        }
    }

    fun bindSelectedSku(sku: SkuInfo?) {
        if (sku == null) return
        selectedSku = sku
        _binding.tvSelectedPrice.text = getString(R.string.str_selected_value_format, sku.name)
        // Formats with grouping and at most two decimals, so 1234.5 shows as 1,234.5 in a
        // comma-grouping locale.
        _binding.tvSelectedPoint.text = getString(R.string.str_points_format, DecimalFormat("#,##0.##").format(sku.points) ?: "")
        _binding.btnRedeem.text = getString(
            when (sku.status) {
                2 -> R.string.str_out_of_stock
                3 -> R.string.str_region_unavailable
                4 -> R.string.str_insufficient_points
                else -> R.string.str_redeem_now
            }
        )
        _binding.btnRedeem.isEnabled = sku.status == 1

        updatePointsText()
    }

    override fun onNetworkStateChanged(connected: Boolean) {

    }

    fun updatePointsText() {
        // Commas are stripped before parsing, so "1,250" becomes 1250. With a SKU worth 300,
        // remaining shows 1250 - 300 = 950. A missing or unparsable side shows "--".
        val available = availablePointsText?.replace(",", "")?.trim()?.toBigDecimalOrNull()
        val redeemed = selectedSku?.points?.let { BigDecimal.valueOf(it) }
        _binding.tvAvailablePoint.text = available?.formatPoints() ?: "--"
        _binding.tvRedeemedPoint.text = getString(
            R.string.str_redeemed_points_format,
            redeemed?.stripTrailingZeros()?.formatPoints() ?: "--"
        )
        _binding.tvRemainingPoint.text = getString(
            R.string.str_remaining_points_format,
            if (available != null && redeemed != null) {
                (available - redeemed).formatPoints()
            } else {
                "--"
            }
        )
    }


    companion object {
        private const val DEFAULT_THEME_INDEX = 0
    }
}
