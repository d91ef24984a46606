/*
 * Resume point for ActivityDetailViewModel.loadContentDates: invokeSuspend stores the result and
 * calls back into that function with this object.
 */
package app.ui5;

import qb.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public long J$0;
    public ActivityDetailViewModel L$0;
    public Object result;
    public int label;
    public final ActivityDetailViewModel this$0;

    public ContinuationState(ActivityDetailViewModel activityDetailViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = activityDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is stored first, since the re-entered call receives only this object.
        this.result = obj;
        // Marks the continuation as resumed so the state machine picks up where it stopped.
        this.label |= Integer.MIN_VALUE;
        return ActivityDetailViewModel.loadContentDates(this.this$0, 0L, this);
    }
}
