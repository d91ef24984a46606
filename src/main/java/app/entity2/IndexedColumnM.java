/*
 * Singleton IndexedColumn for index 6, the last of the small indices fromIndex compares before
 * moving to 100 and up.
 */
package app.entity2;

import app.content2.ColumnSerializerFunction;

@jc.Serializable
public final class IndexedColumnM extends IndexedColumn {
    /**
     * Passes index 6 and ColumnSerializerFunction(12) to IndexedColumn; cachedSerializer stays
     * null until the static block below runs.
     */
    public static final IndexedColumnM INSTANCE = new IndexedColumnM((short) 6, new ColumnSerializerFunction(12));

    public static final Object cachedSerializer;

    static {
        Object lazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnDescriptorFactory(11));
        cachedSerializer = lazy;
    }

    public final app.dispatch.KSerializer<IndexedColumnM> serializer() {
        return (app.dispatch.KSerializer<IndexedColumnM>) ((kb.Lazy) cachedSerializer).getValue();
    }

    public IndexedColumnM(short index, zb.c_2 function1) {
        super(index, function1);
    }
}
