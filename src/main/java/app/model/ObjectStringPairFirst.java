/*
 * Concrete ObjectStringPair subtype that adds nothing to its base fields.
 */
package app.model;

public final class ObjectStringPairFirst extends ObjectStringPair {

    public ObjectStringPairFirst(final Object first, final String second) {
        super(first, second);
    }
}
