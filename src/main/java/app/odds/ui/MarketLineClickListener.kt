/*
 * Click handler for OddsDetailDialog. Mode 0 closes the dialog; any other mode opens a
 * ChooseDialog listing the handicap lines.
 */
package app.odds.ui

import android.view.View
import app.matchdetail2.ChooseDialog
import com.tt.tosport.R

class MarketLineClickListener(private val dialog: OddsDetailDialog, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {

            /*关闭*/
            0 -> {
                dialog.dismiss()
            }

            /*盘口*/
            else -> {
                // When handicapOptions is empty, nothing is shown.
                if (dialog.handicapOptions.isNotEmpty()) {
                    // The list is the "all" label, then the options, then the cancel label; for
                    // options [0.5, 1] it becomes [all, 0.5, 1, cancel].
                    val items = ArrayList<String>()
                    items.add(dialog.context.getString(R.string.str_bet_type_all))
                    items.addAll(dialog.handicapOptions)
                    items.add(dialog.context.getString(R.string.dialog_btn_cancel))
                    // This is the index of the shown market line in that list, so "1" gives 2;
                    // text matching no entry gives -1.
                    val current = items.indexOf(dialog._binding.tvMarketLine.text.toString())
                    ChooseDialog.newInstance(dialog.context, items, dialog._binding.tvMarketLine.text.toString(),
                        current, MarketLineSelectListener(6, items, dialog)).show()
                }
            }

        }
    }
}
