/*
 * Singleton IndexedColumn for index 103, tenth in the order fromIndex checks, with its own
 * serializer holder from ColumnDescriptorFactory(23).
 */
package app.entity2;

import app.content2.ColumnSerializerFunction;

@jc.Serializable
public final class IndexedColumnZ extends IndexedColumn {

    /**
     * Hands index 103 and ColumnSerializerFunction(24) to IndexedColumn; cachedSerializer stays
     * null until the static block runs.
     */
    public static final IndexedColumnZ INSTANCE = new IndexedColumnZ((short) 103, new ColumnSerializerFunction(24));

    public static final Object cachedSerializer;

    static {
        Object lazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnDescriptorFactory(23));
        cachedSerializer = lazy;
    }

    public final app.dispatch.KSerializer<IndexedColumnZ> serializer() {
        return (app.dispatch.KSerializer<IndexedColumnZ>) ((kb.Lazy) cachedSerializer).getValue();
    }

    public IndexedColumnZ(short index, zb.c_2 function1) {
        super(index, function1);
    }
}
