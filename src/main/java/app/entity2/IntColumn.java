/*
 * Abstract UserColumn base; IntColumnCompanion returns the serializer held in serializerLazy,
 * created from ColumnRegistry(0).
 */
package app.entity2;

@jc.Serializable
public abstract class IntColumn implements UserColumn {

    public static final IntColumnCompanion Companion = new IntColumnCompanion();

    public static final Object serializerLazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnRegistry(0));
}
