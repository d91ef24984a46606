/*
 * Companion of BlobColumn: reads BlobColumn.serializerLazy and casts its value to a KSerializer of
 * BlobColumn.
 */
package app.entity2;

public final class BlobColumnCompanion {

    public final app.dispatch.KSerializer<BlobColumn> serializer() {
        return (app.dispatch.KSerializer<BlobColumn>) ((kb.Lazy) BlobColumn.serializerLazy).getValue();
    }
}
