package com.tt.tosport.ui.messages;

/**
 * Common supertype for chat list markers.
 */
public abstract class ChatItemBase {
}
