package json;

import app.task.SerializerModule;

/**
 * Mutable set of JSON options with no initialisers. Each flag starts false and each reference
 * starts null until a caller assigns it.
 */
public final class JsonBuilder {
    public boolean allowSpecialFloatingPointValues;
    public String classDiscriminator;
    public String classDiscriminatorMode;
    public boolean coerceInputValues;
    public boolean encodeDefaults;
    public boolean explicitNulls;
    public boolean ignoreUnknown;
    public boolean lenient;
    public KeyNaming namingStrategy;
    public boolean prettyPrint;
    public SerializerModule serializersModule;
}
