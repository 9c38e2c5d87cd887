/*
 * Reloads the dialog's point data and then refreshes its point adapter, in that order.
 */
package app.matchdetail2

import com.tt.tosport.ui.matchdetail.OddsPointDialog

class OddsPointRefreshCoroutine(
    private val dialog: OddsPointDialog,
) : SuspendCallback {
    override suspend fun run() {
        dialog.loadPointData()
        dialog.pointAdapter.refresh()
    }
}
