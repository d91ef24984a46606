/*
 * Records a click on an activity for the current user. The job carries the activity id and the
 * view model, invoke builds a fresh copy and runs it once, and invokeSuspend calls sendClick with
 * the activity click code.
 */
package app.ui5;

import app.config.AppSettings;
import app.tracking.ActivityClickType;

public final class SendPlayTimeJob extends coroutinesjvm.SuspendLambda implements functions.Function2 {
    public final long $activityId;
    public final ActivityDetailViewModel $viewModel;

    public SendPlayTimeJob(long activityId, ActivityDetailViewModel activityDetailViewModel, app.ui6.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = activityDetailViewModel;
        this.$activityId = activityId;
    }

    @Override
    public final app.ui6.Continuation create(Object obj, app.ui6.Continuation continuation) {
        return new SendPlayTimeJob(this.$activityId, this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendPlayTimeJob job = (SendPlayTimeJob) create((coroutinescore.CoroutineScope) obj, (app.ui6.Continuation) obj2);
        stdlib.Unit unit = stdlib.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ResultKt.throwOnFailure(obj);
        // If the user id looked up at run time is null, nothing is sent. Unlike the content click
        // job, the activity id is passed on without a zero check, so 0L is sent as is.
        Number userId = AppSettings.currentUserId();
        if (userId != null) {
            long userIdValue = userId.longValue();
            short code = ActivityClickType.INSTANCE.code;
            this.$viewModel.sendClick(userIdValue, code, this.$activityId);
        }
        return stdlib.Unit.INSTANCE;
    }
}
