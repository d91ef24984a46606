/*
 * Keeps the suspended state of PurgeDataSource.requestPage. invokeSuspend records the outcome and
 * calls requestPage again with null and itself.
 */
package app.sync2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for PurgeDataSource.requestPage.
public final class RequestPageContinuation extends ContinuationImpl {
    /**
     * Slot the owner can fill before suspending, since requestPage is re-entered with null.
     */
    public Object savedArg;
    public Object result;
    public int label;
    public final PurgeDataSource owner;

    public RequestPageContinuation(PurgeDataSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return owner.requestPage(null, this);
    }
}
