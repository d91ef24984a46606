/*
 * Abstract UserColumn base; DateColumnCompanion.serializer() returns the value of its
 * serializerLazy, created from ColumnRegistry(19).
 */
package app.entity2;

@jc.Serializable
public abstract class DateColumn implements UserColumn {

    public static final DateColumnCompanion Companion = new DateColumnCompanion();

    public static final Object serializerLazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnRegistry(19));
}
