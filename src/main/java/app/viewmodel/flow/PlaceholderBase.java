/*
 * Abstract base type with no fields or methods, extended by EmptyPlaceholder.
 */
package app.viewmodel.flow;

public abstract class PlaceholderBase {
}
