/*
 * Shared Guard implementation reached through DEFAULT; it adds no other members.
 */
package app.state;

/**
 * Stateless singleton.
 */
public final class DefaultGuard implements Guard {
    public static final DefaultGuard DEFAULT = new DefaultGuard();
}
