package com.tt.tosport.ui.messages

import app.ui.dialog.TipsCallbacks

/** Buttons of the retry dialog for a failed chat message: the right one sends [msgLocalId] again, both close it. */
class ChatRetryCallback(private val activity: CustomerServiceChatActivity, private val msgLocalId: Long) : TipsCallbacks {
    override fun onAccept() {
        activity.tipsDialog?.dismiss()
    }

    override fun onReject() {
        activity.tipsDialog?.dismiss()
        // Resends only [msgLocalId]; the other button just closes the dialog.
        activity.viewModel.resendFailedCustomerMessage(msgLocalId)
    }
}
