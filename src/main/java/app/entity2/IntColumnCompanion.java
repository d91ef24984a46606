/*
 * Reads IntColumn.serializerLazy and casts its value to a KSerializer of IntColumn.
 */
package app.entity2;

public final class IntColumnCompanion {

    public final app.dispatch.KSerializer<IntColumn> serializer() {
        return (app.dispatch.KSerializer<IntColumn>) ((kb.Lazy) IntColumn.serializerLazy).getValue();
    }
}
