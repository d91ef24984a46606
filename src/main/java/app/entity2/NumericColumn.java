/*
 * Abstract base of NumericColumnA, B and C; NumericColumnCompanion returns the serializer held in
 * serializerLazy.
 */
package app.entity2;

@jc.Serializable
public abstract class NumericColumn implements UserColumn {

    public static final NumericColumnCompanion Companion = new NumericColumnCompanion();

    public static final Object serializerLazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnRegistry(14));
}
