/*
 * Immutable holder that wraps one int column offset in an object.
 */
package app.markdown.table;

public final class ColumnOffset {
    public final int value;

    public ColumnOffset(int value) {
        this.value = value;
    }
}
