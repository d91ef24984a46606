/*
 * Each call returns the current size of the stored collection, boxed as an Integer. Both kind
 * branches do the same thing, so kind never changes the result.
 */
package app.content3;

public final class ListSizeProvider implements zb.a_2 {
    public final int kind;
    public final rb.a_2 collection;

    public ListSizeProvider(rb.a_2 collection, int i) {
        this.kind = i;
        this.collection = collection;
    }

    @Override
    public final Object invoke() {
        int size;
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if the collection is not an lb.a_2.
                size = ((lb.a_2) collection).size();
                return Integer.valueOf(size);
            default:
                size = ((lb.a_2) collection).size();
                return Integer.valueOf(size);
        }
    }
}
