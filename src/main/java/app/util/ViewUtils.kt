package app.util

import android.content.Context
import com.tt.tosport.util.ToastUtils

/** The app's centred toast under the name the chat screen calls it. */
object ViewUtils {
    /**
     * Shows the same centred toast as app.util's showToast.
     */
    fun showToast(context: Context, message: String) = ToastUtils.showCenteredToast(message, context)
}
