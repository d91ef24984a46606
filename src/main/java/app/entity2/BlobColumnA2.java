/*
 * Singleton BlobColumn2 subclass with its own serializer holder from ColumnRegistry(12), apart
 * from the holder BlobColumnB returns.
 */
package app.entity2;

@jc.Serializable
public final class BlobColumnA2 extends BlobColumn2 {

    public static final BlobColumnA2 INSTANCE = new BlobColumnA2();

    public static final Object cachedSerializer;

    static {
        Object lazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnRegistry(12));
        cachedSerializer = lazy;
    }

    public final app.dispatch.KSerializer<BlobColumnA2> serializer() {
        // The cast to kb.Lazy is checked at runtime, but the generic cast to KSerializer is not.
        return (app.dispatch.KSerializer<BlobColumnA2>) ((kb.Lazy) cachedSerializer).getValue();
    }
}
