/*
 * Abstract base of the indexed column singletons: each stores a short index, which
 * IndexedColumnCompanion.fromIndex matches against, and a zb.c_2 value passed in by its subclass
 * constructor.
 */
package app.entity2;

@jc.Serializable
public abstract class IndexedColumn implements UserColumn {

    public final short index;

    public final zb.c_2 valueSerializer;

    public static final IndexedColumnCompanion Companion = new IndexedColumnCompanion();

    /**
     * Both fields are final and set only here.
     */
    public IndexedColumn(short index, zb.c_2 function1) {
        this.index = index;
        this.valueSerializer = function1;
    }

    public static final Object serializerLazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnDescriptorFactory(8));
}
