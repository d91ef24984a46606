/*
 * Second concrete ObjectStringPair subtype, also adding no fields or behavior.
 */
package app.model;

public final class ObjectStringPairSecond extends ObjectStringPair {

    public ObjectStringPairSecond(final Object first, final String second) {
        super(first, second);
    }
}
