/*
 * Reads DateColumn.serializerLazy and casts its value to a KSerializer of DateColumn.
 */
package app.entity2;

public final class DateColumnCompanion {

    public final app.dispatch.KSerializer<DateColumn> serializer() {
        return (app.dispatch.KSerializer<DateColumn>) ((kb.Lazy) DateColumn.serializerLazy).getValue();
    }
}
