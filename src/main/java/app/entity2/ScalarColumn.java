/*
 * Abstract UserColumn base extended by ScalarColumnA; ScalarColumnCompanion returns the serializer
 * held in serializerLazy.
 */
package app.entity2;

@jc.Serializable
public abstract class ScalarColumn implements UserColumn {

    public static final ScalarColumnCompanion Companion = new ScalarColumnCompanion();

    public static final Object serializerLazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnDescriptorFactory(0));
}
