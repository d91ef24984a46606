/*
 * Singleton IndexedColumn for index 2, the second value IndexedColumnCompanion.fromIndex checks,
 * with its own serializer holder built from ColumnDescriptorFactory(9).
 */
package app.entity2;

import app.content2.ColumnSerializerFunction;

@jc.Serializable
public final class IndexedColumnK extends IndexedColumn {

    /**
     * The index and ColumnSerializerFunction go into IndexedColumn's final fields;
     * cachedSerializer is still null while this runs.
     */
    public static final IndexedColumnK INSTANCE = new IndexedColumnK((short) 2, new ColumnSerializerFunction(10));

    public static final Object cachedSerializer;

    static {
        Object lazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnDescriptorFactory(9));
        cachedSerializer = lazy;
    }

    public final app.dispatch.KSerializer<IndexedColumnK> serializer() {
        return (app.dispatch.KSerializer<IndexedColumnK>) ((kb.Lazy) cachedSerializer).getValue();
    }

    public IndexedColumnK(short index, zb.c_2 function1) {
        super(index, function1);
    }
}
