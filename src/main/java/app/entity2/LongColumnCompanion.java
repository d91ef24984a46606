/*
 * Serves ByteColumn, reading ByteColumn.serializerLazy and casting its value to a KSerializer of
 * ByteColumn.
 */
package app.entity2;

public final class LongColumnCompanion {

    public final app.dispatch.KSerializer<ByteColumn> serializer() {
        return (app.dispatch.KSerializer<ByteColumn>) ((kb.Lazy) ByteColumn.serializerLazy).getValue();
    }
}
