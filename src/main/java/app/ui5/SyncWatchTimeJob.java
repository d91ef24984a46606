/*
 * Asks the view model to scroll to the content for a captured timestamp. invoke builds a fresh job
 * and returns whatever invokeSuspend returns, which is Unit.
 */
package app.ui5;

public final class SyncWatchTimeJob extends coroutinesjvm.SuspendLambda implements functions.Function2 {
    public final Long $timestamp;
    public final ActivityDetailViewModel $viewModel;

    public SyncWatchTimeJob(Long timestamp, ActivityDetailViewModel activityDetailViewModel, app.ui6.Continuation continuation) {
        super(2, continuation);
        this.$timestamp = timestamp;
        this.$viewModel = activityDetailViewModel;
    }

    @Override
    public final app.ui6.Continuation create(Object obj, app.ui6.Continuation continuation) {
        return new SyncWatchTimeJob(this.$timestamp, this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncWatchTimeJob) create((coroutinescore.CoroutineScope) obj, (app.ui6.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ResultKt.throwOnFailure(obj);
        stdlib.Unit unit = stdlib.Unit.INSTANCE;
        Long timestamp = this.$timestamp;
        // A null timestamp is allowed and simply skips scrollToContent, unlike the sync job, which
        // unboxes its timestamp without a check.
        if (timestamp != null) {
            this.$viewModel.scrollToContent(timestamp.longValue());
        }
        return unit;
    }
}
