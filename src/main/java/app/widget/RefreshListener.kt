package app.widget

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** A pull-to-refresh listener of the app's refresh layouts. */
interface RefreshListener : SwipeRefreshLayout.OnRefreshListener
