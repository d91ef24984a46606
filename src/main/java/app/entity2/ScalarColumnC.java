/*
 * Singleton subclass of FloatColumn, not ScalarColumn, whose serializer() returns the value of its
 * own holder from ColumnDescriptorFactory(3).
 */
package app.entity2;

@jc.Serializable
public final class ScalarColumnC extends FloatColumn {

    /**
     * Constructed ahead of the static block, while cachedSerializer is still null.
     */
    public static final ScalarColumnC INSTANCE = new ScalarColumnC();

    public static final Object cachedSerializer;

    static {
        Object lazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnDescriptorFactory(3));
        cachedSerializer = lazy;
    }

    public final app.dispatch.KSerializer<ScalarColumnC> serializer() {
        return (app.dispatch.KSerializer<ScalarColumnC>) ((kb.Lazy) cachedSerializer).getValue();
    }
}
