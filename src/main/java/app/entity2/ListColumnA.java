/*
 * Singleton ListColumn subclass with its own serializer holder from ColumnDescriptorFactory(6),
 * separate from ListColumn.serializerLazy.
 */
package app.entity2;

@jc.Serializable
public final class ListColumnA extends ListColumn {

    /**
     * Created before the static block runs, so cachedSerializer is still null inside the
     * constructor.
     */
    public static final ListColumnA INSTANCE = new ListColumnA();

    public static final Object cachedSerializer;

    static {
        Object lazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnDescriptorFactory(6));
        cachedSerializer = lazy;
    }

    public final app.dispatch.KSerializer<ListColumnA> serializer() {
        return (app.dispatch.KSerializer<ListColumnA>) ((kb.Lazy) cachedSerializer).getValue();
    }
}
