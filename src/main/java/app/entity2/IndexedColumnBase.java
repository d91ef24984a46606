/*
 * Generic abstract base whose short index is set once by the constructor; its companion is a new
 * EntityTypeSerializer.
 */
package app.entity2;

@jc.Serializable
public abstract class IndexedColumnBase<T extends UserColumn> {
    public final short index;

    public static final EntityTypeSerializer Companion = new EntityTypeSerializer();

    public IndexedColumnBase(short index) {
        this.index = index;
    }

}
