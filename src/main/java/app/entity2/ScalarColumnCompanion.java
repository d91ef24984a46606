/*
 * Reads ScalarColumn.serializerLazy and casts its value to a KSerializer of ScalarColumn.
 */
package app.entity2;

public final class ScalarColumnCompanion {

    public final app.dispatch.KSerializer<ScalarColumn> serializer() {
        return (app.dispatch.KSerializer<ScalarColumn>) ((kb.Lazy) ScalarColumn.serializerLazy).getValue();
    }
}
