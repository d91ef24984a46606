/*
 * Singleton IndexedColumn for index 107, the last value fromIndex checks before throwing, with its
 * own serializer holder from ColumnDescriptorFactory(21).
 */
package app.entity2;

import app.content2.ColumnSerializerFunction;

@jc.Serializable
public final class IndexedColumnX extends IndexedColumn {

    /**
     * Passes index 107 and ColumnSerializerFunction(22) to IndexedColumn; cachedSerializer is
     * still null during this call.
     */
    public static final IndexedColumnX INSTANCE = new IndexedColumnX((short) 107, new ColumnSerializerFunction(22));

    public static final Object cachedSerializer;

    static {
        Object lazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnDescriptorFactory(21));
        cachedSerializer = lazy;
    }

    public final app.dispatch.KSerializer<IndexedColumnX> serializer() {
        return (app.dispatch.KSerializer<IndexedColumnX>) ((kb.Lazy) cachedSerializer).getValue();
    }

    public IndexedColumnX(short index, zb.c_2 function1) {
        super(index, function1);
    }
}
