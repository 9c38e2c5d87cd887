package com.tt.tosport.ui.messages

private class MessagesActivityOwnerLambda(
    val activity: MessagesActivity,
    val mode: Int,
) : Function0<Any> {
    /**
     * Returns the activity's ViewModelStore for mode 0 and its default creation extras for any
     * other mode.
     */
    override fun invoke(): Any = when (mode) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }

}
