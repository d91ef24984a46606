/*
 * Companion of IndexedColumn: serializer() returns the value of the shared
 * IndexedColumn.serializerLazy holder, while fromIndex maps a stored short index back to its
 * singleton by comparing it against each subclass INSTANCE in turn.
 */
package app.entity2;

public final class IndexedColumnCompanion {
    public final app.dispatch.KSerializer<IndexedColumn> serializer() {
        return (app.dispatch.KSerializer<IndexedColumn>) ((kb.Lazy) IndexedColumn.serializerLazy).getValue();
    }

    /**
     * Checks run in the listed order and the first match wins; each INSTANCE is read only when its
     * check is reached, so a match on an early index leaves the later subclasses uninitialized.
     * Example: 102 fails against 1 through 6, 100 and 101, then matches IndexedColumnR.
     */
    public static IndexedColumn fromIndex(short index) {
        IndexedColumnS indexedColumnS = IndexedColumnS.INSTANCE;
        if (index == indexedColumnS.index) {
            return indexedColumnS;
        }
        IndexedColumnK  indexedColumnK = IndexedColumnK.INSTANCE;
        if (index == indexedColumnK.index) {
            return indexedColumnK;
        }
        IndexedColumnQ indexedColumnQ = IndexedColumnQ.INSTANCE;
        if (index == indexedColumnQ.index) {
            return indexedColumnQ;
        }
        IndexedColumnY indexedColumnY = IndexedColumnY.INSTANCE;
        if (index == indexedColumnY.index) {
            return indexedColumnY;
        }
        // Indices 1 to 6 are compared first, then 100 to 107 from here on.
        IndexedColumnP indexedColumnP = IndexedColumnP.INSTANCE;
        if (index == indexedColumnP.index) {
            return indexedColumnP;
        }
        IndexedColumnM indexedColumnM = IndexedColumnM.INSTANCE;
        if (index == indexedColumnM.index) {
            return indexedColumnM;
        }
        IndexedColumnT indexedColumnT = IndexedColumnT.INSTANCE;
        if (index == indexedColumnT.index) {
            return indexedColumnT;
        }
        IndexedColumnL indexedColumnL = IndexedColumnL.INSTANCE;
        if (index == indexedColumnL.index) {
            return indexedColumnL;
        }
        IndexedColumnR indexedColumnR = IndexedColumnR.INSTANCE;
        if (index == indexedColumnR.index) {
            return indexedColumnR;
        }
        IndexedColumnZ indexedColumnZ = IndexedColumnZ.INSTANCE;
        if (index == indexedColumnZ.index) {
            return indexedColumnZ;
        }
        IndexedColumnN indexedColumnN = IndexedColumnN.INSTANCE;
        if (index == indexedColumnN.index) {
            return indexedColumnN;
        }
        IndexedColumnV indexedColumnV = IndexedColumnV.INSTANCE;
        if (index == indexedColumnV.index) {
            return indexedColumnV;
        }
        IndexedColumnW indexedColumnW = IndexedColumnW.INSTANCE;
        if (index == indexedColumnW.index) {
            return indexedColumnW;
        }
        IndexedColumnX indexedColumnX = IndexedColumnX.INSTANCE;
        if (index == indexedColumnX.index) {
            return indexedColumnX;
        }
        // An index that matches none of the fourteen checked instances, such as 7 or a negative
        // value, ends here with an IllegalArgumentException whose message carries the index.
        throw new IllegalArgumentException(android.support.v4.media.session.a_2.h("Unknown user column index: ", index));
    }

}
