/*
 * Singleton ListColumn subclass with its own serializer holder from ColumnDescriptorFactory(7),
 * separate from ListColumn.serializerLazy.
 */
package app.entity2;

@jc.Serializable
public final class ListColumnB extends ListColumn {

    public static final ListColumnB INSTANCE = new ListColumnB();

    public static final Object cachedSerializer;

    static {
        Object lazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnDescriptorFactory(7));
        cachedSerializer = lazy;
    }

    public final app.dispatch.KSerializer<ListColumnB> serializer() {
        // The kb.Lazy cast is checked at runtime; the generic KSerializer cast is not.
        return (app.dispatch.KSerializer<ListColumnB>) ((kb.Lazy) cachedSerializer).getValue();
    }
}
