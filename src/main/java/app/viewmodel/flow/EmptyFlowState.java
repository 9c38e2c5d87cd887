/*
 * Holds one shared instance of this PlaceholderBase subclass in INSTANCE.
 */
package app.viewmodel.flow;

public final class EmptyFlowState extends PlaceholderBase {
    public static final EmptyFlowState INSTANCE = new EmptyFlowState();
}
