/*
 * Abstract UserColumn base; its companion, BlobColumnCompanion, returns the serializer held in
 * serializerLazy.
 */
package app.entity2;

@jc.Serializable
public abstract class BlobColumn implements UserColumn {

    public static final BlobColumnCompanion Companion = new BlobColumnCompanion();

    public static final Object serializerLazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnDescriptorFactory(26));
}
