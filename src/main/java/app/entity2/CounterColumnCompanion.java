/*
 * Reads CounterColumn.serializerLazy and casts its value to a KSerializer of CounterColumn.
 */
package app.entity2;

public final class CounterColumnCompanion {

    public final app.dispatch.KSerializer<CounterColumn> serializer() {
        return (app.dispatch.KSerializer<CounterColumn>) ((kb.Lazy) CounterColumn.serializerLazy).getValue();
    }
}
