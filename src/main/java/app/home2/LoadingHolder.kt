package app.home2

import android.view.View

/** The loading row of a day page while its matches load. */
class LoadingHolder(view: View) : DravaRenDelayedAction(view)
