package redeem

import android.view.View

/**
 * The copy button of a redeem record: hands the record's [code] ([kind] 0 a redeem code, 1 a
 * tracking number) to the adapter's click listener, which copies it.
 */
class CopyClickListener(private val adapter: RedeemRecordAdapter, private val code: String, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Nothing happens when no listener is set.
        adapter.itemClickListener?.invoke(code)
    }
}
