/*
 * Abstract UserColumn base; its companion BlobColumnB returns the serializer held in
 * serializerLazy, built from ColumnRegistry(11).
 */
package app.entity2;

@jc.Serializable
public abstract class BlobColumn2 implements UserColumn {

    public static final BlobColumnB Companion = new BlobColumnB();

    public static final Object serializerLazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnRegistry(11));
}
