/*
 * Abstract base of LongColumnA to LongColumnG; its companion, a LongColumnCompanion, returns the
 * serializer from serializerLazy.
 */
package app.entity2;

@jc.Serializable
public abstract class ByteColumn implements UserColumn {

    public static final LongColumnCompanion Companion = new LongColumnCompanion();

    public static final Object serializerLazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnRegistry(2));
}
