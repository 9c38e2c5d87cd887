/*
 * Click handler for the messages screen: action 0 closes it, and any other action calls the view
 * model's markAllRead.
 */
package com.tt.tosport.ui.messages

import android.view.View

class MessagesClickListener(
    private val activity: MessagesActivity,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> activity.finish()
            else -> activity.viewModel.markAllRead()
        }
    }
}
