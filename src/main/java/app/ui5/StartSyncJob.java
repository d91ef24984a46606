/*
 * Starts loading activity sessions around a timestamp unless a load is already running.
 * invokeSuspend checks the view model's refreshJob, resets its highlight and refresh fields, and
 * stores the newly launched LoadActivitySessions job back in refreshJob.
 */
package app.ui5;

public final class StartSyncJob extends coroutinesjvm.SuspendLambda implements functions.Function2 {
    public final Long $timestamp;
    public final ActivityDetailViewModel $viewModel;

    public StartSyncJob(Long timestamp, ActivityDetailViewModel activityDetailViewModel, app.ui6.Continuation continuation) {
        super(2, continuation);
        this.$timestamp = timestamp;
        this.$viewModel = activityDetailViewModel;
    }

    @Override
    public final app.ui6.Continuation create(Object obj, app.ui6.Continuation continuation) {
        return new StartSyncJob(this.$timestamp, this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StartSyncJob job = (StartSyncJob) create((coroutinescore.CoroutineScope) obj, (app.ui6.Continuation) obj2);
        stdlib.Unit unit = stdlib.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ResultKt.throwOnFailure(obj);
        // Unboxing the captured Long means a null timestamp throws here, before any view model
        // field is touched.
        long timestamp = this.$timestamp.longValue();
        ActivityDetailViewModel activityDetailViewModel = this.$viewModel;
        coroutinescore.Job job = activityDetailViewModel.refreshJob;
        // Only start a new load when no load is still running.
        if (job == null || !job.isActive()) {
            // The timestamp becomes the highlighted content id, the pending and highlight ids are
            // cleared and the refreshing flag is reset, all before the load starts.
            activityDetailViewModel.highlightedContentId = timestamp;
            activityDetailViewModel.pendingId = null;
            activityDetailViewModel.highlightId = null;
            activityDetailViewModel.isRefreshing = false;
            // Keeping the returned job in refreshJob is what lets the next call see an active load
            // and skip.
            activityDetailViewModel.refreshJob = coroutinescore.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(activityDetailViewModel), null, null, new LoadActivitySessions(timestamp, activityDetailViewModel, null), 3);
        }
        return stdlib.Unit.INSTANCE;
    }
}
