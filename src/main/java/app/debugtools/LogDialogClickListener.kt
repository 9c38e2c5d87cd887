/*
 * Handles clicks in the API request log dialog, with the action number fixed at construction
 * choosing the effect. Actions 0 and 3 open a second alert dialog, and 1 and 2 clear the search
 * box or dismiss the owner. The remaining actions reset the custom seconds, set a preset duration
 * filter and refresh the list.
 */
package app.debugtools

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.tt.tosport.R
import com.tt.tosport.alpha.ApiRequestLogDialog

class LogDialogClickListener(target: ApiRequestLogDialog, mode: Int) :
    View.OnClickListener {

    private val dialog: ApiRequestLogDialog
    private val action: Int

    init {
        dialog = target
        action = mode
    }

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The field accepts digits only, at most 6 characters. It is prefilled with the
                // current custom seconds when positive and 10 otherwise, and select-all on focus
                // lets the user type straight over it.
                val editText = EditText(dialog.requireContext()).apply {
                    hint = "请输入秒"
                    inputType = InputType.TYPE_CLASS_NUMBER
                    keyListener = DigitsKeyListener.getInstance("0123456789")
                    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
                    setText(
                        (dialog.customDurationSec.takeIf { it > 0 }
                            ?: 10).toString()
                    )
                    setSelectAllOnFocus(true)
                    setTextColor(Color.BLACK)
                    setHintTextColor(Color.DKGRAY)
                    backgroundTintList =
                        ColorStateList.valueOf(Color.DKGRAY)
                    // These padding values are raw pixels, not dp.
                    setPadding(48, 32, 48, 16)
                }

                val dialog1 = AlertDialog.Builder(dialog.requireContext())
                    .setTitle("自定义")
                    .setView(editText)
                    .setPositiveButton(
                        R.string.dialog_btn_confirm,
                        null
                    )
                    .setNegativeButton(
                        R.string.dialog_btn_cancel,
                        null
                    )
                    .create()

                // The builder gives the confirm button no listener. ApiRequestLogShowListener
                // receives the alert, the owner dialog and the field once the alert is shown.
                dialog1.setOnShowListener(ApiRequestLogShowListener(dialog1, dialog, editText))
                dialog1.show()
            }

            1 -> {
                // binding is asserted non-null, so this action must only fire while the dialog's
                // views exist.
                dialog.binding!!.etSearch.text?.clear()
            }

            2 -> {
                dialog.dismiss()
            }

            3 -> {
                val dialog1 = AlertDialog.Builder(dialog.requireContext()).apply {
                    setMessage("确定清空所有请求记录？")
                    setPositiveButton(
                        R.string.dialog_btn_confirm,
                        CacheClearClickListener()
                    )
                    setNegativeButton(R.string.dialog_btn_cancel, null)
                }.create()
                // Button text is forced to black in the show listener, because the alert's buttons
                // exist only once it is shown.
                dialog1.setOnShowListener { ApiRequestLogDialog.forceButtonTextBlack(dialog1) }
                dialog1.show()
            }

            4 -> {
                // Every preset first clears customDurationSec and then sets durationFilterMs
                // before refreshing. Action 4 sets 0 ms, 5 sets 10000 ms (10 s) and 6 sets 20000
                // ms.
                dialog.customDurationSec = 0
                dialog.durationFilterMs = 0L
                dialog.refreshLogs()
            }

            5 -> {
                dialog.customDurationSec = 0
                dialog.durationFilterMs = 10000L
                dialog.refreshLogs()
            }

            6 -> {
                dialog.customDurationSec = 0
                dialog.durationFilterMs = 20000L
                dialog.refreshLogs()
            }

            else -> {
                // Any other action value, 7 and above or negative, sets 30000 ms.
                dialog.customDurationSec = 0
                dialog.durationFilterMs = 30000L
                dialog.refreshLogs()
            }
        }
    }
}
