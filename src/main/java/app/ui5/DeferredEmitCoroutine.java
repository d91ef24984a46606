/*
 * Suspendable block that reports an item back through onMatch with its id and position, but only
 * when a requested id exists and the current id equals itemId. create copies all captured values
 * onto a new instance for the given continuation, and invoke runs that fresh copy's invokeSuspend
 * with kb.z_2.a.
 */
package app.ui5;

public final class DeferredEmitCoroutine extends qb.i_2 implements zb.e_2 {
    public final Long requestedId;
    public final long itemId;
    public final Long currentId;
    public final zb.e_2 onMatch;
    public final int position;

    public DeferredEmitCoroutine(Long l, long j, Long l2, zb.e_2 function2, int i, ob.d_2 continuation) {
        super(2, continuation);
        this.requestedId = l;
        this.itemId = j;
        this.currentId = l2;
        this.onMatch = function2;
        this.position = i;
    }

    @Override
    public final ob.d_2 create(Object obj, ob.d_2 continuation) {
        zb.e_2 function2 = this.onMatch;
        int i = this.position;
        return new DeferredEmitCoroutine(this.requestedId, this.itemId, this.currentId, function2, i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeferredEmitCoroutine) create((Mb.B_2) obj, (ob.d_2) obj2)).invokeSuspend(kb.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        pb.a_2 suspended = pb.a_2.COROUTINE_SUSPENDED;
        F5.e_2.W(obj);
        Long l = this.requestedId;
        // requestedId is only tested for null; its value is never compared with itemId.
        if (l != null) {
            Long l2 = this.currentId;
            // Example: requestedId 7, currentId 12, itemId 12 and position 3 give onMatch(12, 3);
            // a currentId of null or 13 gives no call.
            if (l2 != null && this.itemId == l2.longValue()) {
                Long lValueOf = new Long(this.itemId);
                Integer numValueOf = new Integer(this.position);
                this.onMatch.invoke(lValueOf, numValueOf);
            }
        }
        return kb.z_2.a;
    }
}
