/*
 * Singleton CounterColumn subclass whose serializer() casts and returns the value of its own
 * holder, distinct from the one CounterColumnCompanion reads.
 */
package app.entity2;

@jc.Serializable
public final class CounterColumnA extends CounterColumn {

    /**
     * Assigned before cachedSerializer, which is still null during construction.
     */
    public static final CounterColumnA INSTANCE = new CounterColumnA();

    public static final Object cachedSerializer;

    static {
        Object lazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnRegistry(23));
        cachedSerializer = lazy;
    }

    public final app.dispatch.KSerializer<CounterColumnA> serializer() {
        return (app.dispatch.KSerializer<CounterColumnA>) ((kb.Lazy) cachedSerializer).getValue();
    }
}
