/*
 * Single shared instance of PlaceholderBase that adds no state or behavior.
 */
package app.viewmodel.flow;

public final class EmptyPlaceholder extends PlaceholderBase {
    public static final EmptyPlaceholder INSTANCE = new EmptyPlaceholder();
}
