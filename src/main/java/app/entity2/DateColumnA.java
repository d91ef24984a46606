/*
 * Singleton DateColumn subclass holding its own serializer holder from ColumnRegistry(20),
 * separate from DateColumn.serializerLazy.
 */
package app.entity2;

@jc.Serializable
public final class DateColumnA extends DateColumn {

    /**
     * Built before the static block runs, so cachedSerializer is null while the constructor
     * executes.
     */
    public static final DateColumnA INSTANCE = new DateColumnA();

    public static final Object cachedSerializer;

    static {
        Object lazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnRegistry(20));
        cachedSerializer = lazy;
    }

    public final app.dispatch.KSerializer<DateColumnA> serializer() {
        return (app.dispatch.KSerializer<DateColumnA>) ((kb.Lazy) cachedSerializer).getValue();
    }
}
