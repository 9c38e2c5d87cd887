/*
 * Click listener for odds format choices. Index 0, 1 and 2 map to format 1, 2 and 3, and any other
 * index maps to 4. The chosen format and this option's view go to selectOddsFormat before the
 * dialog is dismissed.
 */
package app.ui.dialog

import android.view.View
import com.tt.tosport.dialog.OddsFormatDialog

class OddsOptionClickListener(
    private val dialog: OddsFormatDialog,
    private val view: View,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(it: View) {
        dialog.apply {
            when (index) {
                0 -> {
                    // The qualified this uses the view given to the constructor, not the clicked
                    // view passed to onClick.
                    selectOddsFormat(1, this@OddsOptionClickListener.view)
                    dismiss()
                }

                1 -> {
                    selectOddsFormat(2, this@OddsOptionClickListener.view)
                    dismiss()
                }

                2 -> {
                    selectOddsFormat(3, this@OddsOptionClickListener.view)
                    dismiss()
                }

                else -> {
                    selectOddsFormat(4, this@OddsOptionClickListener.view)
                    dismiss()
                }
            }
        }
    }
}
