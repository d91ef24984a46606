/*
 * Resumes the activity detail load. Each invokeSuspend stores the incoming result, sets the top
 * bit of label, and re-enters ActivityDetailViewModel.loadActivityDetail with viewModel2, 0L and
 * this instance, returning whatever that call returns.
 */
package app.ui5;

public final class SuspendStateMachine extends qb.c_2 {
    public long J$0;
    public ActivityDetailViewModel L$0;
    public int label;
    public Object result;
    public final ActivityDetailViewModel viewModel2;

    public SuspendStateMachine(ActivityDetailViewModel activitydetailviewmodel, qb.c_2 continuation) {
        super(continuation);
        viewModel2 = activitydetailviewmodel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final Object result;
        result = obj;

        this.result = result;
        this.label |= 0x80000000;
        Object $result = ActivityDetailViewModel.loadActivityDetail(viewModel2, 0L, this);
        return $result;
    }
}
