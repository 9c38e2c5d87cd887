/*
 * Turns each value emitted by a redeem flow into screen updates on ProductDetailActivity. Kind 0
 * parses the JSON string as a ProductDetail. It stores the detail as the activity's pending state,
 * then fills the name, an HTML description, the image, tag chips and the SKU list, and preselects
 * the first SKU. Any other kind parses the JSON as a RedeemResult, opens RedeemResultActivity with
 * it and finishes the detail screen. Both branches cast the value to String, so a non-string
 * emission throws a ClassCastException.
 */
package app.redeem.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.tt.tosport.R
import com.tt.tosport.ui.profile.redeem.ProductDetailActivity
import com.tt.tosport.ui.profile.redeem.RedeemResultActivity
import com.tt.tosport.ui.profile.redeem.adapter.RedeemResult
import display.DisplayUtils
import app.util2.JsonRequestHelper
import kotlinx.coroutines.flow.FlowCollector
import redeem.ProductDetail

/**
 * Kind 0 is used for the detail request and kind 1 for the redeem-now request; any value other
 * than 0 takes the result branch.
 */
class ProductDetailCollector(
    private val activity: ProductDetailActivity,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val productDetail = JsonRequestHelper.parseJson(ProductDetail::class.java, value as String)
                // Stored on the activity so later steps, such as building the confirmation dialog,
                // can read the loaded product.
                activity.pendingState = productDetail
                activity._binding.tvName.text = productDetail.productName
                // Parsing #FFFFFFFF gives red, green, blue and alpha of 255, so the CSS text
                // colour below becomes rgba(255,255,255,1.0).
                val textColor = Color.parseColor("#FFFFFFFF")
                // The description is wrapped in a page with a transparent background and white text
                activity._binding.webDescription.loadDataWithBaseURL(null, (
                    "\n            <!DOCTYPE html>\n            <html>\n            <head>\n                <meta charset=\"utf-8\">\n                <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n\n                <style>\n                    html, body {\n                        margin: 0;\n                        padding: 0;\n                        background: transparent;\n                        color: " + "rgba(${Color.red(textColor)},${Color.green(textColor)},${Color.blue(textColor)},${Color.alpha(textColor) / 255.0f})" + ";\n                        font-size: 12px;\n                        line-height: 22px;\n                        word-break: break-word;\n                        overflow-wrap: break-word;\n                        -webkit-text-size-adjust: 100%;\n                    }\n\n                    p {\n                        margin: 0 0 8px 0;\n                    }\n                    \n                       hr {\n                        border: 0;\n                        border-top: 1px solid rgba(255, 255, 255, 0.2);\n                       }\n\n                    img {\n                        display: block;\n                        max-width: 100%;\n                        height: auto;\n                    }\n\n                    table {\n                        max-width: 100%;\n                        border-collapse: collapse;\n                    }\n\n                    a {\n                        color: inherit;\n                        text-decoration: underline;\n                    }\n                </style>\n            </head>\n\n            <body>\n                " + productDetail.productDescription + "\n            </body>\n            </html>\n        "
                ).trimIndent(), "text/html", "utf-8", null)
                Glide.with(activity).load(productDetail.productImage).into(activity._binding.ivProduct)
                // 8 is View.GONE and 0 is View.VISIBLE, so the tag row is hidden when there are no
                // tags.
                activity._binding.flexTag.visibility = if (productDetail.tagList.isEmpty()) 8 else 0
                // Earlier chips are cleared so a repeated emission does not add a second set of
                // tags.
                activity._binding.flexTag.removeAllViews()
                for (str in productDetail.tagList) {
                    val textView = TextView(activity)
                    textView.text = str
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension's result,
                    // because that result is already in pixels.
                    textView.setTextSize(0, textView.resources.getDimension(R.dimen.product_detail_tag_text_size))
                    textView.setTextColor(textView.resources.getColor(R.color.white))
                    // 17 is Gravity.CENTER and, in the typeface call below, style 0 is
                    // Typeface.NORMAL.
                    textView.gravity = 17
                    textView.includeFontPadding = false
                    textView.setSingleLine(true)
                    textView.typeface = Typeface.create("sans-serif-medium", 0)
                    textView.setPadding(DisplayUtils.dp(activity, 8.0f), 0, DisplayUtils.dp(activity, 8.0f), 0)
                    textView.setBackgroundResource(R.drawable.shape_white30_radius10)
                    textView.setOnClickListener(AppKeys())
                    val tagHeight = DisplayUtils.dp(activity, 20.0f)
                    // -2 is WRAP_CONTENT, so each chip is as wide as its text plus the 8dp side
                    // padding and a fixed 20dp tall.
                    val params = ViewGroup.LayoutParams(-2, tagHeight)
                    val layoutParams = FlexboxLayout.LayoutParams(params)
                    layoutParams.setMarginEnd(DisplayUtils.dp(activity, 8.0f))
                    layoutParams.bottomMargin = DisplayUtils.dp(activity, 8.0f)
                    activity._binding.flexTag.addView(textView, layoutParams)
                }
                // The adapter is backed by the activity's skuList, so the list is replaced in
                // place before the adapter is told to refresh.
                activity.skuList.clear()
                activity.skuList.addAll(productDetail.skuListing)
                activity.skuAdapter.notifyDataSetChanged()
                // first() throws NoSuchElementException if the product has no SKUs.
                activity.bindSelectedSku(productDetail.skuListing.first())
            }
            else -> {
                val redeemResult = JsonRequestHelper.parseJson(RedeemResult::class.java, value as String)
                val intent = Intent(activity, RedeemResultActivity::class.java)
                intent.putExtra("redeem_result", redeemResult)
                activity.startActivity(intent)
                // The detail screen is finished so that going back from the result screen does not
                // return to it.
                activity.finish()
            }
        }
    }
}
