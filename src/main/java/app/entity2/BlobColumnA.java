/*
 * Singleton BlobColumn subclass that keeps its own serializer holder, separate from the
 * BlobColumn.serializerLazy the companion reads.
 */
package app.entity2;

@jc.Serializable
public final class BlobColumnA extends BlobColumn {

    /**
     * Created before the static block assigns cachedSerializer, so that field is still null during
     * construction.
     */
    public static final BlobColumnA INSTANCE = new BlobColumnA();

    public static final Object cachedSerializer;

    static {
        Object lazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnDescriptorFactory(27));
        cachedSerializer = lazy;
    }

    public final app.dispatch.KSerializer<BlobColumnA> serializer() {
        return (app.dispatch.KSerializer<BlobColumnA>) ((kb.Lazy) cachedSerializer).getValue();
    }
}
