package app.dravaren

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.databinding.ItemDravaRenBinding
import com.tt.tosport.response.OddsResponse
import java.text.SimpleDateFormat
import java.util.Locale

/** A bet row of the cart. */
class BetPopupHolder(val binding: ItemDravaRenBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Amount edits are ignored until a row is bound here.
     */
    var betInfo: OddsResponse.BetInfo? = null
    var adapter: DravaRenAdapter? = null
    /**
     * The date format follows the device locale, so its digits can differ between locales.
     */
    val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())

    init {
        // The row's keypad writes the amount field; the stake follows it and the cart recounts.
        binding.editAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val info = betInfo ?: return
                val text = s?.toString().orEmpty()
                // Equal text is skipped, so setting the same amount from code does not trigger a
                // recount.
                if (info.betAmount == text) return
                info.betAmount = text
                adapter?.onRowAmountChanged()
            }
        })
    }

    /** Shows the row's stake; a missing one as "0". */
    fun showBetAmount(amount: String?) {
        // Setting text fires the watcher above. For example, a null amount shows "0", which
        // differs from null, so "0" is stored and the cart recounts.
        binding.editAmount.text = amount ?: "0"
    }
}
