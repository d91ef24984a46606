/*
 * Companion of BlobColumn2: serializer() reads BlobColumn2.serializerLazy and casts its value to a
 * KSerializer of BlobColumn2.
 */
package app.entity2;

public final class BlobColumnB {

    public final app.dispatch.KSerializer<BlobColumn2> serializer() {
        return (app.dispatch.KSerializer<BlobColumn2>) ((kb.Lazy) BlobColumn2.serializerLazy).getValue();
    }
}
