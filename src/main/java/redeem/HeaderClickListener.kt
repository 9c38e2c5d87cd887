package redeem

import android.view.View

/** The header's buttons: 0 redeem history, 1 region filter, 2 category filter. */
class HeaderClickListener(private val header: RedeemHeaderAdapter, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // 0 opens the region options, 1 the category options, any other kind the type options.
        when (kind) {
            0 -> header.regionOptions()
            1 -> header.categoryOptions()
            else -> header.typeOptions()
        }
    }
}
