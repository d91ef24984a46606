/*
 * Singleton IndexedColumn for index 1, the first value fromIndex compares, so a lookup of 1
 * initializes no other subclass.
 */
package app.entity2;

import app.content2.ColumnSerializerFunction;

@jc.Serializable
public final class IndexedColumnS extends IndexedColumn {

    /**
     * Index 1 and ColumnSerializerFunction(17) go to IndexedColumn; cachedSerializer remains null
     * until the static block below runs.
     */
    public static final IndexedColumnS INSTANCE = new IndexedColumnS((short) 1, new ColumnSerializerFunction(17));

    public static final Object cachedSerializer;

    static {
        Object lazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnDescriptorFactory(16));
        cachedSerializer = lazy;
    }

    public final app.dispatch.KSerializer<IndexedColumnS> serializer() {
        return (app.dispatch.KSerializer<IndexedColumnS>) ((kb.Lazy) cachedSerializer).getValue();
    }

    public IndexedColumnS(short index, zb.c_2 function1) {
        super(index, function1);
    }
}
