/*
 * Abstract UserColumn base; CounterColumnCompanion.serializer() reads its serializerLazy holder,
 * created from ColumnRegistry(22).
 */
package app.entity2;

@jc.Serializable
public abstract class CounterColumn implements UserColumn {

    public static final CounterColumnCompanion Companion = new CounterColumnCompanion();

    public static final Object serializerLazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnRegistry(22));
}
