/*
 * Every function here, top-level or extension, passes its text to the same centred toast, with the
 * arguments swapped to message first and context second.
 */
package app.util

import android.content.Context
import com.tt.tosport.util.ToastUtils

/**
 * The centred message toast of ToastUtils under the names the screens and collectors call it.
 */
fun showToast(context: Context, message: String) = ToastUtils.showCenteredToast(message, context)

/**
 * The JVM names keep each extension apart from the top-level function of the same name, whose JVM
 * signature would otherwise be identical.
 */
@JvmName("showToastOn")
fun Context.showToast(message: String) = ToastUtils.showCenteredToast(message, this)

fun showError(context: Context, error: String) = ToastUtils.showCenteredToast(error, context)

@JvmName("showErrorOn")
fun Context.showError(error: String) = ToastUtils.showCenteredToast(error, this)

fun Context.showErrorMessage(error: String) = ToastUtils.showCenteredToast(error, this)

fun showMessage(context: Context, message: String) = ToastUtils.showCenteredToast(message, context)

@JvmName("showMessageOn")
fun Context.showMessage(message: String) = ToastUtils.showCenteredToast(message, this)

fun showErrorToast(context: Context, message: String) = ToastUtils.showCenteredToast(message, context)
