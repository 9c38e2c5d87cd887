/*
 * Clickable span that draws a user name with no underline. It uses colorMain when the dialog
 * user's foId equals this span's userId, and color_55daff otherwise.
 */
package app.ui.dialog

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.tt.tosport.R
import com.tt.tosport.dialog.ChatUserOptionDialog

class UserNameSpan(
    private val dialog: ChatUserOptionDialog,
    private val userId: String,
    private val context: Context
) : ClickableSpan() {
    override fun onClick(widget: View) {

    }

    override fun updateDrawState(ds: TextPaint) {
        // Calling super first keeps the default link styling before underline and color are
        // overridden.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        val isCurrentId = dialog.user.data.foId == userId
        //字体颜色
        ds.color = if (isCurrentId) context.resources?.getColor(R.color.colorMain)!! else {
            context.getResources().getColor(R.color.color_55daff)
        }
    }
}
