/*
 * Keeps the suspended state of FanDataSource.fetchFanList. invokeSuspend stores the outcome and
 * calls fetchFanList again with null and itself.
 */
package app.sync2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for FanDataSource.fetchFanList.
public final class FetchFanListContinuation extends ContinuationImpl {
    /**
     * Stored before re-entry, so it is already set when fetchFanList runs again.
     */
    public Object result;
    public int label;
    public final FanDataSource owner;

    public FetchFanListContinuation(FanDataSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchFanList(null, this);
    }
}
