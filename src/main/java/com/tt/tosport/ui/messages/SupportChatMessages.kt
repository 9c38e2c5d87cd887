package com.tt.tosport.ui.messages

/** The message centre's messages, the support chat's among them, as the list's view model holds them. */
typealias SupportChatMessages = MessagesViewModel
