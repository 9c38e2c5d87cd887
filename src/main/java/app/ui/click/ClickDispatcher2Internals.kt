package app.ui.click

/*
 * Moved aside from ClickDispatcher2: the click lambdas the shrinker had merged into that hub from
 * library code (androidx navigation's navigate-on-click listener, the Facebook SDK's web dialog
 * close button, device-auth cancel button and tool-tip popup, Material's date picker header
 * toggle). They copy internals of served libraries, nothing in the app builds them, and they stay
 * out of the build (tools/sources-exclude.txt, README).
 */

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.facebook.internal.WebDialog
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.google.android.material.datepicker.MaterialDatePicker

class ClickDispatcher2Internals(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any kind other than 19 and 22 to 25 does nothing. A target that does not match its
        // kind's type throws ClassCastException on the click.
        when (kind) {
            19 -> Navigation.a(target as NavDirections, v)

            22 -> WebDialog.c(target as WebDialog, v)

            23 -> DeviceAuthDialog.k(target as DeviceAuthDialog, v)

            24 -> ToolTipPopup.b(target as ToolTipPopup, v)

            25 -> MaterialDatePicker.i(target as MaterialDatePicker<*>, v)
        }
    }
}
