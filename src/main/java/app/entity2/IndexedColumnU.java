/*
 * Singleton IndexedColumn with index 0 and ColumnSerializerFunction(19), carrying its own
 * serializer holder built from ColumnDescriptorFactory(18).
 */
package app.entity2;

import app.content2.ColumnSerializerFunction;

@jc.Serializable
public final class IndexedColumnU extends IndexedColumn {

    /**
     * Both constructor arguments become IndexedColumn's final fields; cachedSerializer is still
     * null while this constructor runs.
     */
    public static final IndexedColumnU INSTANCE = new IndexedColumnU((short) 0, new ColumnSerializerFunction(19));

    public static final Object cachedSerializer;

    static {
        Object lazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnDescriptorFactory(18));
        cachedSerializer = lazy;
    }

    public final app.dispatch.KSerializer<IndexedColumnU> serializer() {
        return (app.dispatch.KSerializer<IndexedColumnU>) ((kb.Lazy) cachedSerializer).getValue();
    }

    public IndexedColumnU(short index, zb.c_2 function1) {
        super(index, function1);
    }
}
