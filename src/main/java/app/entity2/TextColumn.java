/*
 * Abstract UserColumn base; TextColumnCompanion returns the serializer held in serializerLazy,
 * created from ColumnDescriptorFactory(24).
 */
package app.entity2;

@jc.Serializable
public abstract class TextColumn implements UserColumn {

    public static final TextColumnCompanion Companion = new TextColumnCompanion();

    public static final Object serializerLazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnDescriptorFactory(24));
}
