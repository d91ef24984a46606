/*
 * Mutable box holding one nullable Float, shared by reference between callers.
 */
package app.selection;

public final class FloatHolder {
    public Float value;
}
