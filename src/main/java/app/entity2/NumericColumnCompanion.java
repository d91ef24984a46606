/*
 * Reads NumericColumn.serializerLazy and casts its value to a KSerializer of NumericColumn.
 */
package app.entity2;

public final class NumericColumnCompanion {

    public final app.dispatch.KSerializer<NumericColumn> serializer() {
        return (app.dispatch.KSerializer<NumericColumn>) ((kb.Lazy) NumericColumn.serializerLazy).getValue();
    }
}
