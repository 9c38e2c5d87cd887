package app.util

import android.content.Context
import com.tt.tosport.util.ToastUtils

/**
 * The centred message toast of ToastUtils under the names the screens and collectors call it.
 */
fun showToast(context: Context, message: String) = ToastUtils.showCenteredToast(message, context)

fun Context.showToast(message: String) = ToastUtils.showCenteredToast(message, this)

fun showError(context: Context, error: String) = ToastUtils.showCenteredToast(error, context)

fun Context.showError(error: String) = ToastUtils.showCenteredToast(error, this)

fun Context.showErrorMessage(error: String) = ToastUtils.showCenteredToast(error, this)

fun showMessage(context: Context, message: String) = ToastUtils.showCenteredToast(message, context)

fun Context.showMessage(message: String) = ToastUtils.showCenteredToast(message, this)

fun showErrorToast(context: Context, message: String) = ToastUtils.showCenteredToast(message, context)
