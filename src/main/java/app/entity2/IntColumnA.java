/*
 * Singleton IntColumn subclass keeping its own serializer holder from ColumnRegistry(1), apart
 * from IntColumn.serializerLazy.
 */
package app.entity2;

@jc.Serializable
public final class IntColumnA extends IntColumn {

    /**
     * Constructed before cachedSerializer is assigned, so that field is null during construction.
     */
    public static final IntColumnA INSTANCE = new IntColumnA();

    public static final Object cachedSerializer;

    static {
        Object lazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnRegistry(1));
        cachedSerializer = lazy;
    }

    public final app.dispatch.KSerializer<IntColumnA> serializer() {
        return (app.dispatch.KSerializer<IntColumnA>) ((kb.Lazy) cachedSerializer).getValue();
    }
}
