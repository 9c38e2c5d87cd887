package com.tt.tosport.ui.messages

/** A chat event that carries a text for the chat screen to show. */
class ChatItemText(@JvmField val text: String) : ChatItemBase()
