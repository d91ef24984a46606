/*
 * Reads TextColumn.serializerLazy and casts its value to a KSerializer of TextColumn.
 */
package app.entity2;

public final class TextColumnCompanion {

    public final app.dispatch.KSerializer<TextColumn> serializer() {
        return (app.dispatch.KSerializer<TextColumn>) ((kb.Lazy) TextColumn.serializerLazy).getValue();
    }
}
