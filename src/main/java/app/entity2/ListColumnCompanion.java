/*
 * Reads ListColumn.serializerLazy and casts its value to a KSerializer of ListColumn.
 */
package app.entity2;

public final class ListColumnCompanion {

    public final app.dispatch.KSerializer<ListColumn> serializer() {
        return (app.dispatch.KSerializer<ListColumn>) ((kb.Lazy) ListColumn.serializerLazy).getValue();
    }
}
