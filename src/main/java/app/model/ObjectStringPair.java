/*
 * Abstract base holding an untyped first value and a String second value, both fixed at
 * construction.
 */
package app.model;

public abstract class ObjectStringPair {

    public final Object first;
    public final String second;

    public ObjectStringPair(final Object first, final String second) {
        this.first = first;
        this.second = second;
    }

}
