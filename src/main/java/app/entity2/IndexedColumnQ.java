/*
 * Singleton IndexedColumn for index 3, third in the order fromIndex checks, with its own
 * serializer holder from ColumnDescriptorFactory(14).
 */
package app.entity2;

import app.content2.ColumnSerializerFunction;

@jc.Serializable
public final class IndexedColumnQ extends IndexedColumn {

    /**
     * Index 3 and ColumnSerializerFunction(15) are stored in IndexedColumn; this runs before
     * cachedSerializer is assigned.
     */
    public static final IndexedColumnQ INSTANCE = new IndexedColumnQ((short) 3, new ColumnSerializerFunction(15));

    public static final Object cachedSerializer;

    static {
        Object lazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnDescriptorFactory(14));
        cachedSerializer = lazy;
    }

    public final app.dispatch.KSerializer<IndexedColumnQ> serializer() {
        return (app.dispatch.KSerializer<IndexedColumnQ>) ((kb.Lazy) cachedSerializer).getValue();
    }

    public IndexedColumnQ(short index, zb.c_2 function1) {
        super(index, function1);
    }
}
