/*
 * Abstract base with no members; it supplies a common type only.
 */
package app.viewmodel.flow;

public abstract class ViewModelAction {
}
