/*
 * Empty abstract base type that ChatItemMarker extends.
 */
package com.tt.tosport.ui.messages;

/**
 * Two shared instances of a ChatItemBase subclass with no state, so only their identity tells them
 * apart.
 */
public final class ChatItemMarker extends ChatItemBase {
    public static final ChatItemMarker first = new ChatItemMarker();
    public static final ChatItemMarker second = new ChatItemMarker();
}
