/*
 * Reads FloatColumn.serializerLazy and casts its value to a KSerializer of FloatColumn.
 */
package app.entity2;

public final class FloatColumnCompanion {

    public final app.dispatch.KSerializer<FloatColumn> serializer() {
        return (app.dispatch.KSerializer<FloatColumn>) ((kb.Lazy) FloatColumn.serializerLazy).getValue();
    }
}
