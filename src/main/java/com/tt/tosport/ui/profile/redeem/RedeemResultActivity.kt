/*
 * Shows the outcome of one redemption, passed in as a Parcelable RedeemResult under the
 * "redeem_result" extra, and finishes at once if that extra is missing. It fills in the order,
 * product, points and time fields, then picks the status icon, label and button text from the
 * result's status code. The three click listeners are set before the intent is checked.
 */
package com.tt.tosport.ui.profile.redeem

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityRedeemResultBinding
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.profile.redeem.adapter.RedeemResult
import com.tt.tosport.viewmodel.RedeemPointViewModel
import app.redeem.ui.RedeemResultClickListener
import app.network.TimeFormatter
import java.text.DecimalFormat

class RedeemResultActivity : BaseActivity() {
    lateinit var _binding: ActivityRedeemResultBinding

    private val viewModel: RedeemPointViewModel by viewModels()

    override fun onNetworkStateChanged(status: Boolean) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        _binding = ActivityRedeemResultBinding.inflate(layoutInflater)
        setContentView(_binding.root)

        // The title is set to the success string whatever the status turns out to be.
        _binding.toolbar.txtToolBarTitle.text = getString(R.string.str_redeem_success)

        _binding.toolbar.imgBack.setOnClickListener(RedeemResultClickListener(this, 0))

        _binding.btnRedeemRecord.setOnClickListener(RedeemResultClickListener(this, 1))

        _binding.btnCopy.setOnClickListener(RedeemResultClickListener(this, 2))

        // This key must match the key the launching screen used for the extra.
        val result = intent.getParcelableExtra<RedeemResult>("redeem_result")
        if (result == null) {
            finish()
            return
        }
        // Null fields show as empty text instead of "null".
        _binding.tvOrder.text = result.orderNumber ?: ""
        _binding.tvProduct.text = result.productName ?: ""
        // Groups thousands and keeps at most two decimals: in an English locale, 1234.567 shows as
        // "1,234.57" and 1000 shows as "1,000".
        _binding.tvPointsUse.text = result.points?.let { DecimalFormat("#,##0.##").format(it) } ?: ""
        _binding.tvRedeemTime.text = TimeFormatter.formatTimestamp(result.redemptionTime)
        // Codes 0–2 share the waiting state and 3 uses the success state. Any other code shows the
        // waiting icon but leaves the button text as the layout sets it.
        when (result.status) {
            0, 1, 2 -> {
                _binding.ivStatus.setImageResource(R.mipmap.ic_redeem_wait)
                _binding.tvStatus.text = getString(R.string.str_awaiting_shipment)
                _binding.btnRedeemRecord.text = getString(R.string.str_view_redeem_record)
            }
            3 -> {
                _binding.ivStatus.setImageResource(R.mipmap.ic_redeem_success)
                _binding.tvStatus.text = getString(R.string.str_redeem_success)
                _binding.btnRedeemRecord.text = getString(R.string.str_view_code)
            }
            else -> {
                _binding.ivStatus.setImageResource(R.mipmap.ic_redeem_wait)
                _binding.tvStatus.text = getString(R.string.str_view_redeem_record)
            }
        }
    }

    companion object
}
