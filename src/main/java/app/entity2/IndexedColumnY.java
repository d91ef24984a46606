/*
 * Singleton IndexedColumn for index 4, fourth in the order fromIndex checks, with its own
 * serializer holder from ColumnDescriptorFactory(22).
 */
package app.entity2;

import app.content2.ColumnSerializerFunction;

@jc.Serializable
public final class IndexedColumnY extends IndexedColumn {

    /**
     * Index 4 and ColumnSerializerFunction(23) are stored in IndexedColumn before the static block
     * assigns cachedSerializer.
     */
    public static final IndexedColumnY INSTANCE = new IndexedColumnY((short) 4, new ColumnSerializerFunction(23));

    public static final Object cachedSerializer;

    static {
        Object lazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnDescriptorFactory(22));
        cachedSerializer = lazy;
    }

    public final app.dispatch.KSerializer<IndexedColumnY> serializer() {
        return (app.dispatch.KSerializer<IndexedColumnY>) ((kb.Lazy) cachedSerializer).getValue();
    }

    public IndexedColumnY(short index, zb.c_2 function1) {
        super(index, function1);
    }
}
