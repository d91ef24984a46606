package app.cache.model;

import app.codec.Encoder;

/**
 * Associates a data class with its encoder.
 */
public final class TypeEncoder {
    public final Class dataClass;
    public final Encoder encoder;

    /**
     * Stores both values as given, with no null checks.
     */
    public TypeEncoder(Class dataClass, Encoder encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }


}
