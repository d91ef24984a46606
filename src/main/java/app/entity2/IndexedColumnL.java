/*
 * Singleton IndexedColumn for index 101, eighth in the order fromIndex checks, with its own
 * serializer holder built from ColumnDescriptorFactory(10).
 */
package app.entity2;

import app.content2.ColumnSerializerFunction;

@jc.Serializable
public final class IndexedColumnL extends IndexedColumn {

    /**
     * Stores index 101 and ColumnSerializerFunction(11) in the base class; this runs before
     * cachedSerializer is assigned.
     */
    public static final IndexedColumnL INSTANCE = new IndexedColumnL((short) 101, new ColumnSerializerFunction(11));

    public static final Object cachedSerializer;

    static {
        Object lazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnDescriptorFactory(10));
        cachedSerializer = lazy;
    }

    public final app.dispatch.KSerializer<IndexedColumnL> serializer() {
        return (app.dispatch.KSerializer<IndexedColumnL>) ((kb.Lazy) cachedSerializer).getValue();
    }

    public IndexedColumnL(short index, zb.c_2 function1) {
        super(index, function1);
    }
}
