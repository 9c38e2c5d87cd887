package views

import android.view.View
import app.welberen.WelbeRenLeg

/** A tap on a plan's leg row opens the leg's match; with no leg or no action the row takes no taps. */
fun View.bindLegClick(leg: WelbeRenLeg?, open: ((WelbeRenLeg) -> Unit)?) {
    // Either one missing leaves the row with no listener, so a tap can never reach a null leg or
    // action.
    if (leg == null || open == null) {
        setOnClickListener(null)
        // Clearing the listener does not change clickability, so this also stops the row taking
        // taps and showing press feedback.
        isClickable = false
    } else {
        // Setting a listener makes the view clickable again.
        setOnClickListener { open(leg) }
    }
}
