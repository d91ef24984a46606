/*
 * Singleton IndexedColumn for index 105, twelfth in fromIndex's order, with its own serializer
 * holder from ColumnDescriptorFactory(19).
 */
package app.entity2;

import app.content2.ColumnSerializerFunction;

@jc.Serializable
public final class IndexedColumnV extends IndexedColumn {

    /**
     * Stores index 105 and ColumnSerializerFunction(20) in IndexedColumn; this runs before the
     * static block assigns cachedSerializer.
     */
    public static final IndexedColumnV INSTANCE = new IndexedColumnV((short) 105, new ColumnSerializerFunction(20));

    public static final Object cachedSerializer;

    static {
        Object lazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnDescriptorFactory(19));
        cachedSerializer = lazy;
    }

    public final app.dispatch.KSerializer<IndexedColumnV> serializer() {
        return (app.dispatch.KSerializer<IndexedColumnV>) ((kb.Lazy) cachedSerializer).getValue();
    }

    public IndexedColumnV(short index, zb.c_2 function1) {
        super(index, function1);
    }
}
