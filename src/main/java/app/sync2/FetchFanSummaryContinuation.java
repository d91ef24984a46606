/*
 * Keeps the suspended state of FanDataSource.fetchFanSummary. Resumption records the outcome and
 * re-enters fetchFanSummary with null and this object.
 */
package app.sync2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for FanDataSource.fetchFanSummary.
public final class FetchFanSummaryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FanDataSource owner;

    public FetchFanSummaryContinuation(FanDataSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        // OR with Integer.MIN_VALUE gives the same result however often it is applied, so label 1
        // stays -2147483647 on repeated resumptions.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchFanSummary(null, this);
    }
}
