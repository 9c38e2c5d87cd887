package extensions

import android.view.View
import com.tt.tosport.util.setSafeClickListener

/**
 * Runs [action] for a click on this view, with the app's guard against repeated quick taps
 * (setSafeClickListener).
 */
fun View.setClickAction(action: (View) -> Unit) = setSafeClickListener(onSafeClick = action)
