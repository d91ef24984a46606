/*
 * Abstract base of ListColumnA and ListColumnB; ListColumnCompanion returns the serializer held in
 * serializerLazy.
 */
package app.entity2;

@jc.Serializable
public abstract class ListColumn implements UserColumn {

    public static final ListColumnCompanion Companion = new ListColumnCompanion();

    public static final Object serializerLazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnDescriptorFactory(5));
}
