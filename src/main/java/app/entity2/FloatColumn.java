/*
 * Abstract base of ScalarColumnC and ScalarColumnE; FloatColumnCompanion returns the serializer
 * held in serializerLazy.
 */
package app.entity2;

@jc.Serializable
public abstract class FloatColumn implements UserColumn {

    public static final FloatColumnCompanion Companion = new FloatColumnCompanion();

    public static final Object serializerLazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnDescriptorFactory(2));
}
