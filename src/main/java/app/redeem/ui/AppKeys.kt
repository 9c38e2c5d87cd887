package app.redeem.ui

import android.view.View

/** A product tag's tap: the tag is a label, so the tap ends there. */
class AppKeys : View.OnClickListener {
    /**
     * An empty handler: the tag reacts to no tap.
     */
    override fun onClick(v: View) = Unit
}
