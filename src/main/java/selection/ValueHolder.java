/*
 * Immutable wrapper around a single int.
 */
package selection;

public final class ValueHolder {
    public final int value;

    public ValueHolder(int value) {
        this.value = value;
    }
}
